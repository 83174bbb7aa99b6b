/*
 * Gives each View a main-thread coroutine scope kept in a view tag, reusing it while its Job is
 * active and creating a new one otherwise.
 */
package app.ui.binding.scope

import android.view.View
import com.norvivex.slm.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

val tagJobKey = R.id.tag_base_view_job_key
inline val View.viewJob: CoroutineScope get() {
    (getTag(tagJobKey) as CoroutineScope?)?.let {
        val job = it.coroutineContext[Job]
        if (job == null || job.isActive)
            return it
    }
    val job = MainScope()
    // The holder lets the listener remove itself on detach, which also cancels this scope.
    val listenerHolder = Ref.ObjectRef<View.OnAttachStateChangeListener>()
    val listener = ViewDetachListener(job, listenerHolder)
    listenerHolder.element = listener
    addOnAttachStateChangeListener(listener)
    setTag(tagJobKey, job)
    return job
}
