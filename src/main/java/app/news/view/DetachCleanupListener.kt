/*
 * Ties cleanup to a view leaving its window. Nothing happens on attach.
 */
package app.news.view

import android.view.View
import kotlin.jvm.internal.Ref
import app.location.binding.ViewReleaser

/**
 * 在 onViewDetachedFromWindow 時釋放 [releaser]，並移除 [listenerHolder] 所持有的 listener。
 */
class DetachCleanupListener(
    val releaser: ViewReleaser,
    val listenerHolder: Ref.ObjectRef<View.OnAttachStateChangeListener?>,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {}
    override fun onViewDetachedFromWindow(v: View?) {
        releaser.release()
        // The listener is read from the Ref at detach time, so the caller may fill it after
        // construction.
        v?.removeOnAttachStateChangeListener(listenerHolder.element)
    }
}
