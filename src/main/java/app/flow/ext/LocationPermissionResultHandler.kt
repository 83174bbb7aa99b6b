/*
 * Handles the result of a location permission request, where only the first argument, whether
 * everything was granted, is read.
 */
package app.flow.ext

import android.view.View
import app.location.helper.LocationHelper
import app.location.helper.ViewDetachListener
import app.res.ids.CollectionUtils.toast
import com.baidu.location.BDLocation
import kotlin.jvm.internal.Ref

/**
 * 位置权限结果处理器
 *
 * 处理定位权限请求的结果，如果权限被授予，则启动定位并添加视图分离监听器。
 * 如果权限被拒绝，则显示提示并回调错误处理函数。
 *
 * @param view 关联的视图对象
 * @param tag 定位请求的标签，与视图类名一起用于区分不同来源的定位请求
 * @param denied 错误回调函数，用于处理权限被拒绝的情况
 * @param block 定位成功后的操作回调函数，接收百度定位结果
 */
class LocationPermissionResultHandler(
    private val view: View,
    private val tag: String?,
    private val denied: (Throwable) -> Unit,
    private val block: (BDLocation) -> Unit
) : (
    Boolean,
    List<String>,
    List<String>,
) -> Unit {
    /**
     * 处理权限请求结果
     *
     * @param allGranted 是否所有权限都被授予
     * @param permissionList 权限列表（未使用）
     * @param array 权限列表（未使用）
     */
    override fun invoke(allGranted: Boolean, permissionList: List<String>, array: List<String>) {
        // The two lists are never read, so a partial grant takes the denied branch.
        if (allGranted) {
            // 权限被授予，创建位置接收器并启动定位
            val locationReceiver = LocationReceiverAdapter(block)
            // The key is the view's simple class name joined with tag; a null tag appends the text
            // "null", so two calls from the same view class with the same tag produce the same
            // key.
            LocationHelper.startLocation(
                view.javaClass.simpleName + tag,
                locationReceiver,
                LocationHelper.Builder().apply { needModel = true }
            )
            // 使用Ref来引用监听器，便于在监听器内部访问
            val viewDetachListener = Ref.ObjectRef<View.OnAttachStateChangeListener>()
            // The Ref starts empty and is filled right after, so the listener gets a holder that
            // points back to itself.
            val detachListener = ViewDetachListener(viewDetachListener, view, tag)
            viewDetachListener.element = detachListener
            // 为视图添加分离监听器
            view.addOnAttachStateChangeListener(detachListener)
        } else {
            // 权限被拒绝，创建异常并显示提示
            val permissionDeniedException = LocationPermissionDeniedException()
            // The user sees the same fixed message that denied receives.
            toast(permissionDeniedException.message)
            permissionDeniedException.let(denied)
        }
    }
}
