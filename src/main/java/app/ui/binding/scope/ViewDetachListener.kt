/*
 * Listener that cancels a coroutine scope when its view detaches from the window, then unregisters
 * itself.
 */
package app.ui.binding.scope

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ViewDetachListener(
    private val job: CoroutineScope,
    private val listenerHolder: Ref.ObjectRef<View.OnAttachStateChangeListener>
):
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) = Unit
    override fun onViewDetachedFromWindow(view: View?) {
        job.cancel()
        // listenerHolder holds this same listener, so the view drops it after the first detach.
        view?.removeOnAttachStateChangeListener(listenerHolder.element)
    }
}
