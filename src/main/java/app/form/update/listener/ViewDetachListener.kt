/*
 * Calls release on the ViewReleaser when the view detaches from its window, then unregisters the
 * listener held in listenerRef.
 */
package app.form.update.listener

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class ViewDetachListener(

    val callbacks: ViewReleaser,
    val listenerRef: Ref.ObjectRef<View.OnAttachStateChangeListener>,

    ) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View?) {
    }

    override fun onViewDetachedFromWindow(v: View?) {
        callbacks.release()
        // Removal goes through the reference, so whoever builds this listener must fill the
        // reference before the view detaches.
        v?.removeOnAttachStateChangeListener(listenerRef.element)
    }


}
