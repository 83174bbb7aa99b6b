/*
 * Attach-state listener that calls release on its ViewReleaser when the view is detached from the
 * window and then removes the listener held in the shared reference; attaching does nothing.
 */
package ui.cascade

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class DetachCleanupListener(private val onDetach: ViewReleaser, private val detachListenerRef: Ref.ObjectRef<View.OnAttachStateChangeListener?>) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View?) = Unit
    override fun onViewDetachedFromWindow(view: View?) {
        onDetach.release()
        view?.removeOnAttachStateChangeListener(detachListenerRef.element)
    }
}
