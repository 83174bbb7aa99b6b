/*
 * Releases a ViewReleaser once its view is detached from the window, then unregisters the listener
 * held in a shared reference.
 */
package app.ui.bindings.changepassword

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class DetachCancelListener(
    private val job: ViewReleaser,
    private val listenerRef: Ref.ObjectRef<View.OnAttachStateChangeListener?>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View?) {
        job.release()
        // This removes whatever listener listenerRef holds at detach time, so that reference must
        // point to the registered listener by then.
        view?.removeOnAttachStateChangeListener(listenerRef.element)
    }
}
