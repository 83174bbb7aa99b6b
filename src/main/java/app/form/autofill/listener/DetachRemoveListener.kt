/*
 * When the view detaches, this releases the held ViewReleaser and then unregisters, from that
 * view, the listener stored in the ObjectRef.
 */
package app.form.autofill.listener

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

/**
 * 视图脱离窗口时释放资源并移除引用的监听
 */
class DetachRemoveListener(
    private val cleanupHandler: ViewReleaser,
    private val listenerRef: Ref.ObjectRef<*>,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {}
    override fun onViewDetachedFromWindow(v: View?) {
        cleanupHandler.release()
        // The ref's element must be set before detach, or the cast throws.
        v?.removeOnAttachStateChangeListener(listenerRef.element as View.OnAttachStateChangeListener)
    }
}
