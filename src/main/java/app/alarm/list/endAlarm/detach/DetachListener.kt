/*
 * Releases the ViewReleaser once the view detaches from its window, then removes from that view
 * the listener held in elementRef.
 */
package app.alarm.list.endAlarm.detach

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class DetachListener(private val holder: ViewReleaser, private val elementRef: Ref.ObjectRef<*>) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
        // no-op
    }

    override fun onViewDetachedFromWindow(v: View?) {
        holder.release()
        v?.let {
            // The cast throws if elementRef is unset or holds something other than a listener.
            it.removeOnAttachStateChangeListener(
                elementRef.element as View.OnAttachStateChangeListener
            )
        }
    }
}
