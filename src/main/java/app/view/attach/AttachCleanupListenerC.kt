/*
 * Reacts only to detaching: it releases the ViewReleaser, then removes the listener kept in holder
 * from the view passed in.
 */
package app.view.attach

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class AttachCleanupListenerC(
    @JvmField val callback: ViewReleaser,
    @JvmField val holder: Ref.ObjectRef<View.OnAttachStateChangeListener?>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View?) {}

    override fun onViewDetachedFromWindow(v: View?) {
        callback.release()
        v?.removeOnAttachStateChangeListener(holder.element)
    }
}
