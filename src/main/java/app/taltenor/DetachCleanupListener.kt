/*
 * Releases a view's resources when it leaves the window, then unregisters the listener held in the
 * reference.
 */
package app.taltenor

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class DetachCleanupListener(
    private val cleanup: ViewReleaser,
    private val elementRef: Ref.ObjectRef<*>
) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
    }

    override fun onViewDetachedFromWindow(v: View?) {
        cleanup.release()
        // The reference must hold a View.OnAttachStateChangeListener when the view detaches, or
        // the cast throws.
        v?.removeOnAttachStateChangeListener(elementRef.element as View.OnAttachStateChangeListener)
    }
}
