/*
 * Creates an AttachListenerHolder for a view and registers a cleanup listener that releases the
 * holder when the view detaches.
 */
package app.view.attach

import android.view.View
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AttachStateInitializer(@JvmField val view: View) : Lambda<AttachListenerHolder>(0), () -> AttachListenerHolder {
    override fun invoke(): AttachListenerHolder {
        val holder = AttachListenerHolder()
        holder.view = view
        val listenerRef = Ref.ObjectRef<View.OnAttachStateChangeListener?>()
        val listener = AttachCleanupListenerC(holder, listenerRef)
        // The Ref is filled only after the listener exists, which lets the listener unregister
        // itself later.
        listenerRef.element = listener
        view.addOnAttachStateChangeListener(listener)
        return holder
    }
}
