package app.flow.ext

import androidx.fragment.app.FragmentActivity
import app.util.requestRuntimePermissions
import com.baidu.location.BDLocation

internal class ActivityLocationRequest(
    private val activity: FragmentActivity,
    private val tag: String?,
    private val denied: (Throwable) -> Unit,
    private val block: (BDLocation) -> Unit
) : () -> Unit {

    /**
     * Requests the location permissions on the activity, with SingleLocationPermissionHandler as the
     * result handler, passing it the tag and both callbacks.
     */
    override fun invoke() {
        activity.requestRuntimePermissions(
            permissions = locationPermissions,
            granted = SingleLocationPermissionHandler(
                activity, tag, denied, block
            )
        )
    }
}
