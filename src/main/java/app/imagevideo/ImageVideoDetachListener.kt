/*
 * Same detach handling as DetachListener: on detach, releases the owner and removes the listener
 * held in listenerRef from the view; attach is ignored.
 */
package app.imagevideo

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class ImageVideoDetachListener(private val owner: ViewReleaser, val listenerRef: Ref.ObjectRef<View.OnAttachStateChangeListener>) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View?) {
        owner.release()
        v?.removeOnAttachStateChangeListener(listenerRef.element)

    }
}
