package app.flow.ext

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ext.getStringRes
import app.ext.showDialog
import com.baidu.location.BDLocation
import com.norvivex.slm.R

/**
 * 定位相关扩展函数
 *
 * 提供定位前的GPS状态检查，支持Activity和Fragment场景。
 */

/**
 * 定位所需权限列表
 * 包含精确定位和大概定位权限
 */
val locationPermissions = listOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

/**
 * 检查GPS状态并处理定位启动逻辑
 *
 * 检查GPS定位和网络定位是否都已开启，如果未开启则弹出提示对话框引导用户开启。
 * 如果都已开启，则直接执行传入的操作。
 *
 * @param context 上下文对象
 * @param denied 错误回调函数，用于返回GPS未开启异常
 * @param block 后续的操作回调函数
 */
fun ensureGpsEnabled(context: Context, denied: (Throwable) -> Unit, block: () -> Unit) {
    // 获取系统定位管理器
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // 检查GPS定位和网络定位是否开启
    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    // Both providers must be on, so the dialog shows if either is off. On the ok button, block
    // runs right after Settings opens, without waiting for the user to return.
    if (isGpsEnabled && isNetworkEnabled) {
        // 均已开启，直接执行后续操作
        block()
    } else {
        // 未开启，显示提示对话框
        context.showDialog(
            message = R.string.gps_location_tip.getStringRes(),
            okButton = R.string.button_to_open_it.getStringRes(),
            okAction = {
                // 跳转到系统设置页面，引导用户开启GPS
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(intent)
                // 跳转设置后执行后续操作
                block()
            },
            cancelAction = {
                // 返回GPS未开启异常
                denied(GpsDisabledException())
            },
        )
    }
}

/**
 * 定位请求（Activity场景）
 *
 * 先检查GPS状态，再执行定位请求。
 *
 * @param scanSpanMillis 连续定位的扫描间隔（毫秒），默认为1000
 * @param tag 定位请求的标签
 * @param denied 错误回调函数
 * @param block 定位成功后的操作回调函数，接收百度定位结果
 */
fun FragmentActivity.withLocationPermission(
    scanSpanMillis: Int = 1000,
    tag: String? = null,
    denied: (Throwable) -> Unit = IgnoreErrorFunction,
    block: (BDLocation) -> Unit
) {
    // This is the only entry point that passes a scan span, defaulting to 1000, on to
    // ContinuousLocationStarter.
    ensureGpsEnabled(this, denied, ContinuousLocationStarter(this, tag, denied, block, scanSpanMillis))
}

/**
 * 定位请求（Fragment场景）
 *
 * 先检查GPS状态，再执行定位请求。
 *
 * @param tag 定位请求的标签
 * @param denied 错误回调函数
 * @param block 定位成功后的操作回调函数，接收百度定位结果
 */
fun Fragment.withLocationPermissionFragment(
    tag: String? = null,
    denied: (Throwable) -> Unit = NoOpThrowableHandler,
    block: (BDLocation) -> Unit
) {
    // requireContext() throws when the fragment is not attached, so call this only while it is
    // attached.
    ensureGpsEnabled(requireContext(), denied, FragmentLocationRequest(this, tag, denied, block))
}

/**
 * 定位请求（Activity场景）
 *
 * 先检查GPS状态，再执行定位请求。
 *
 * @param tag 定位请求的标签
 * @param denied 错误回调函数
 * @param block 定位成功后的操作回调函数，接收百度定位结果
 */
fun FragmentActivity.withLocationPermissionActivity(
    tag: String? = null,
    denied: (Throwable) -> Unit = IgnoreErrorFunction2,
    block: (BDLocation) -> Unit
) {
    ensureGpsEnabled(this, denied, ActivityLocationRequest(this, tag, denied, block))
}
