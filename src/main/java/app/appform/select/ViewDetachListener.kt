/*
 * When the view leaves its window, releases the held binding job and unregisters the listener
 * stored in the shared reference. Attaching does nothing.
 */
package app.appform.select

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class ViewDetachListener(
    private val job: ViewReleaser, private val listenerRef: Ref.ObjectRef<Any?>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(p0: View?) {}

    override fun onViewDetachedFromWindow(p0: View?) {
        // 释放绑定
        job.release()
        // 移除监听
        p0?.removeOnAttachStateChangeListener(listenerRef.element as View.OnAttachStateChangeListener)
    }
}
