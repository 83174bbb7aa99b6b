/*
 * When its view leaves the window, releases the held ViewReleaser and unregisters the listener
 * stored in holder from that view.
 */
package app.form.search

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

class ViewDetachListener(
    @JvmField val resource: ViewReleaser,
    @JvmField val holder: Ref.ObjectRef<*>
) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View?) {
        resource.release() // 释放资源
        v?.removeOnAttachStateChangeListener(holder.element as View.OnAttachStateChangeListener?)
    }

    override fun onViewAttachedToWindow(v: View?){}
}
