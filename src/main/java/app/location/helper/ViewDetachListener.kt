/*
 * When its view leaves the window, it removes the listener stored in holder from that view. It
 * then drops the cache entry keyed by the view's class name plus tag, for example "MapViewnull"
 * for a null tag, and stops location if no models remain.
 */
package app.location.helper

import android.view.View
import kotlin.jvm.internal.Ref

class ViewDetachListener(
    val holder: Ref.ObjectRef<View.OnAttachStateChangeListener>,
    val view: View,
    val tag: String?
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View?) = Unit

    override fun onViewDetachedFromWindow(v: View?) {
        v?.removeOnAttachStateChangeListener(holder.element)
        //view销毁，清空view宿主的缓存
        LocationHelper.cache.remove(view::class.java.simpleName + tag)
        //定位缓存清空后，如果idle，则关闭定位服务
        LocationHelper.stopLocationIfIdle()
    }
}
