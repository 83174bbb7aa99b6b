/*
 * When the watched view detaches from the window, releases the owner and unregisters the listener
 * stored in listenerRef, which must already hold it; attaching does nothing.
 */
package app.attachment

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class DetachListener(
    private val owner: ViewReleaser,

    val listenerRef: Ref.ObjectRef<View.OnAttachStateChangeListener>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(p0: View) {

    }

    override fun onViewDetachedFromWindow(view: View?) {
        owner.release()
        view?.removeOnAttachStateChangeListener(listenerRef.element)
    }

}
