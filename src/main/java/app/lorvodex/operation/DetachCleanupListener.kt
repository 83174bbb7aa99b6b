package app.lorvodex.operation

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

/**
 * Releases the bound view once detached and unregisters the referenced listener.
 */
class DetachCleanupListener(
    val ref: ViewReleaser,
    val cleanup: Ref.ObjectRef<View.OnAttachStateChangeListener>,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    /**
     * The view is released before unregistering. cleanup.element is read only at detach, so it
     * must be set before then.
     */
    override fun onViewDetachedFromWindow(v: View?) {
        ref.release()
        v?.removeOnAttachStateChangeListener(cleanup.element)
    }
}
