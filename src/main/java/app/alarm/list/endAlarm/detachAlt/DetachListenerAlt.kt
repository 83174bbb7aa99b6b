/*
 * Releases the ViewReleaser once the view detaches from its window, then removes from that view
 * the listener held in ref.
 */
package app.alarm.list.endAlarm.detachAlt

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class DetachListenerAlt(private val holder: ViewReleaser, private val ref: Ref.ObjectRef<*>) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
        // no-op
    }

    override fun onViewDetachedFromWindow(v: View?) {
        holder.release()
        v?.let {
            // The cast throws if ref is unset or holds something other than a listener.
            it.removeOnAttachStateChangeListener(
                ref.element as View.OnAttachStateChangeListener
            )
        }
    }
}
