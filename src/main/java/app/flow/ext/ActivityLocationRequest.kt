package app.flow.ext

import androidx.fragment.app.FragmentActivity
import app.permission.requestPermission
import com.baidu.location.BDLocation

internal class ActivityLocationRequest(
    private val activity: FragmentActivity,
    private val tag: String,
    private val denied: (Throwable) -> Unit,
    private val block: (BDLocation) -> Unit
) : () -> Unit {

    /**
     * Requests the location permissions on the activity, with NewAttendanceClickListener as the
     * result handler, passing it the tag and both callbacks.
     */
    override fun invoke() {
        activity.requestPermission(
            permission = locationPermissions,
            handlerCallback = NewAttendanceClickListener(
                activity, tag, denied, block
            )
        )
    }
}
