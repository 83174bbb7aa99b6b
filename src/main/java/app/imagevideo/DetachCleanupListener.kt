/*
 * Runs the ViewReleaser's release when the watched view detaches from its window and ignores
 * attach events; release happens before the listener held in listenerRef is removed from that
 * view.
 */
package app.imagevideo

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class DetachCleanupListener(
    private val cleanup: ViewReleaser,
    private val listenerRef: Ref.ObjectRef<View.OnAttachStateChangeListener?>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View?) = Unit

    override fun onViewDetachedFromWindow(v: View?) {
        cleanup.release()
        v?.removeOnAttachStateChangeListener(listenerRef.element)
    }
}
