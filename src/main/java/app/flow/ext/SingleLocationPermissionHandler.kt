/*
 * Serves as a permission-result callback: if all permissions are granted it binds a LocationHelper
 * with needModel on and reports through block wrapped in LocationCallbackDispatcher; otherwise it
 * toasts the denial exception's message and hands the exception to denied.
 */
package app.flow.ext

import app.ext.showToast
import app.location.helper.LocationHelper
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDLocation

internal class SingleLocationPermissionHandler(
    private val activity: FragmentActivity,
    private val tag: String?,
    private val denied: (Throwable) -> Unit,
    private val block: (BDLocation) -> Unit,
) : (Boolean, MutableList<String>, MutableList<String>) -> Unit {
    /**
     * The granted and denied lists go unused; only allGranted decides.
     */
    override fun invoke(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
        if (allGranted) {
            val dispatcher = LocationCallbackDispatcher(block)
            LocationHelper.Builder().apply {
                needModel = true
            }.bind(activity, dispatcher, tag)
        } else {
            val e = LocationPermissionDeniedException()
            e.message.showToast()
            denied(e)
        }
    }
}
