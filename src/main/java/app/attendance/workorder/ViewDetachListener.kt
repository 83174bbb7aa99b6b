/*
 * Attach-state listener that, when its view leaves the window, releases the owner and then
 * unregisters from that view the listener stored in listenerRef.
 */
package app.attendance.workorder

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class ViewDetachListener(
    private val owner:ViewReleaser,
    private val listenerRef:Ref.ObjectRef<*>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View?) {
        // 不需要实现
    }

    override fun onViewDetachedFromWindow(v: View?) {
        owner.release()
        // The element is read only at detach time, so it can be set after this object is built.
        v?.removeOnAttachStateChangeListener(listenerRef.element as View.OnAttachStateChangeListener?)
    }

}
