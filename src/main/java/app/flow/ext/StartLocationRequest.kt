/*
 * Wraps a view as a no-argument action that, when run, finds the FragmentActivity behind the
 * view's context and asks it for the fine and coarse location permissions. The answer goes to
 * LocationPermissionResultHandler with the same view, tag and callbacks.
 */
package app.flow.ext

import app.res.ids.CollectionUtils.findFragmentActivity
import app.util.requestRuntimePermissions
import android.view.View
import com.baidu.location.BDLocation

/**
 * 启动定位请求
 *
 * 处理View场景下的定位权限请求。
 * 通过View获取Activity实例，然后使用Activity的权限请求功能。
 *
 * @param view 关联的视图对象，用于获取上下文和Activity
 * @param tag 定位请求的标签，用于区分不同来源的定位请求
 * @param denied 错误回调函数，用于处理权限被拒绝的情况
 * @param block 定位成功后的操作回调函数，接收百度定位结果
 */
class StartLocationRequest(
    private val view: View,
    private val tag: String?,
    private val denied: (Throwable) -> Unit,
    private val block: (BDLocation) -> Unit
) : () -> Unit {
    /**
     * 执行定位权限请求
     *
     * 通过View获取Activity实例，然后使用Activity的权限请求功能。
     * 请求结果由LocationPermissionResultHandler处理。
     */
    override fun invoke() {
        // If no FragmentActivity is found, nothing is requested, and neither block nor denied is
        // called.
        view.context.findFragmentActivity()?.let {
            // 请求定位权限，结果由LocationPermissionResultHandler处理
            it.requestRuntimePermissions(
                locationPermissions,
                granted = LocationPermissionResultHandler(view, tag, denied, block)
            )
        }
    }
}
