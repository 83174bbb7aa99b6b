package app.taltenor.coroutine

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

// Releases the target and unregisters the stored listener once the view leaves the window.
internal class ViewDetachListener(
    private val target: ViewReleaser,
    private val holder: Ref.ObjectRef<View.OnAttachStateChangeListener?>,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View?) {
    }

    /**
     * holder is read only at detach time, so it must already hold this listener for it to be
     * unregistered.
     */
    override fun onViewDetachedFromWindow(v: View?) {
        target.release()
        v?.removeOnAttachStateChangeListener(holder.element)
    }
}
