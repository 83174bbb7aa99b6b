/*
 * On detach, this calls release on its ViewReleaser and then unregisters whatever listener
 * holder.element points to from the detached view. Attaching is ignored.
 */
package app.view.attach

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class AttachCleanupListenerB(
    @JvmField val callback: ViewReleaser,
    @JvmField val holder: Ref.ObjectRef<View.OnAttachStateChangeListener?>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View?) {}

    override fun onViewDetachedFromWindow(view: View?) {
        callback.release()
        view?.removeOnAttachStateChangeListener(holder.element)
    }
}
