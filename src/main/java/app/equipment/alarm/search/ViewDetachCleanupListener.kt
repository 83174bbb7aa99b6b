/*
 * Releases a ViewReleaser when the view leaves its window, then unregisters whichever listener
 * listenerRef holds. Attach events are ignored.
 */
package app.equipment.alarm.search

import android.view.View
import app.location.binding.ViewReleaser
import kotlin.jvm.internal.Ref

/**
 * 视图解绑时释放资源，并移除引用中保存的监听器
 */
class ViewDetachCleanupListener(
    val repository: ViewReleaser,
    val listenerRef: Ref.ObjectRef<View.OnAttachStateChangeListener>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View?) {}

    override fun onViewDetachedFromWindow(v: View?) {
        repository.release()
        v?.removeOnAttachStateChangeListener(listenerRef.element)
    }
}
