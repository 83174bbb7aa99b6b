/*
 * When the view detaches, this listener calls release on the held ViewReleaser. It then removes
 * whatever listener listenerRef.element holds from that view. Attaching does nothing.
 */
package app.organization.member.select

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref.ObjectRef

class MemberDetachListener(
    val releasable: ViewReleaser,
    val listenerRef: ObjectRef<*>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View?) {

    }

    override fun onViewDetachedFromWindow(view: View?) {
        releasable.release()
        // listenerRef.element may be null, and the cast to a nullable listener type allows that.
        view?.removeOnAttachStateChangeListener(listenerRef.element as View.OnAttachStateChangeListener?)
    }
}
