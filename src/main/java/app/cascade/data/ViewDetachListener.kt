package app.cascade.data

import kotlinx.coroutines.Job

import android.view.View

import kotlin.jvm.internal.Ref

// Cancels the bound work and unregisters the listener held in listenerRef once the view detaches.
class ViewDetachListener(
    val cleanup: Job,
    val listenerRef: Ref.ObjectRef<View.OnAttachStateChangeListener?>
) : View.OnAttachStateChangeListener {
    /**
     * Attaching again does nothing; the work is only cancelled on detach.
     */
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View?) {
        // Cancelling runs on every detach, even when v is null.
        cleanup.cancel()
        // The listener is read through listenerRef, so it can be stored after this object is
        // built.
        v?.removeOnAttachStateChangeListener(listenerRef.element)
    }
}
