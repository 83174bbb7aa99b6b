/*
 * Receives a location fix and starts an automatic clock-in, using an attendance config loaded
 * earlier.
 */
package app.attendance.tips

import androidx.lifecycle.viewModelScope
import com.baidu.location.BDLocation
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.ui.main.MainActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AttendanceLocationCallback(private val result: Result<AttendanceConfig>?, private val mainActivity: MainActivity) : Function1<BDLocation, Unit> {
    override fun invoke(bdl: BDLocation) {
        // A null result or a failed result stops here, so no clock-in runs without a config.
        val config: AttendanceConfig = result?.getOrNull() ?: return
        val model = mainActivity.viewModel
        val latitude: Double? = bdl.latitude
        val longitude: Double? = bdl.longitude
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        // The handler only prints the stack trace, so an exception thrown by autoClockIn inside
        // the view model's scope does not crash the app.
        model.viewModelScope.launch(handler) {
            model.autoClockIn(config, latitude, longitude)
        }
    }
}
