/*
 * When invoked, requests the location permissions and, only if all are granted, binds a
 * LocationHelper with needModel off and the caller's scan span that reports through block;
 * otherwise it toasts the denial exception's message and passes the exception to denied.
 */
package app.flow.ext

import app.ext.showToast
import app.util.requestRuntimePermissions
import app.location.helper.LocationHelper
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDLocation

internal class ContinuousLocationStarter(
    private val activity: FragmentActivity,
    private val tag: String?,
    private val denied: (Throwable) -> Unit,
    private val block: (BDLocation) -> Unit,
    private val locationScanSpan: Int,
) : () -> Unit {
    override fun invoke() {
        // The two permission lists are ignored; only the all-granted flag picks the branch.
        activity.requestRuntimePermissions(locationPermissions) { allGranted, _, _ ->
            if (allGranted) {
                val relay = LocationCallbackRelay(block)
                LocationHelper.Builder().apply {
                    needModel = false
                    scanSpan = locationScanSpan
                }.bind(activity, relay, tag)
            } else {
                val e = LocationPermissionDeniedException()
                e.message.showToast()
                denied(e)
            }
        }
    }
}
