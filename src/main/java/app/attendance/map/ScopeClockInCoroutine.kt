/*
 * Assembles a ClockInBean from the view model's location, event, replacement id, photo, remark and
 * scope flag, then submits it as a trip clock-in when a work order is set, or as a daily clock-in
 * otherwise.
 */
package app.attendance.map

import app.ext.getString
import app.location.helper.LocationHelper
import app.model.enums.AttendanceScope
import com.norvivex.slm.R
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.http.exception.errorRequest
import com.norvivex.slm.ui.attendance.map.ClockInMapViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class ScopeClockInCoroutine(
    private val viewModel: ClockInMapViewModel,
    private val isScopeIn: Boolean,
    private val remark: String?
) {
    suspend operator fun invoke(): HttpResult<*> {
        ClockInBean().run {
            currentAddress = viewModel.address
            event = viewModel.locationState?.event
            replaceId = viewModel.replaceId
            clockingInTime = viewModel.lastUpdateTime
            scopeType =
                (if (isScopeIn) AttendanceScope.SCOPE_IN else AttendanceScope.SCOPE_OUT).type
            // A null or empty photo URL leaves files unset.
            if (!viewModel.photoUrl.isNullOrEmpty()) {
                files = listOf(FileBean(url = viewModel.photoUrl))
            }
            this.remark = this@ScopeClockInCoroutine.remark
            val distance = LocationHelper.distance(
                lng1 = viewModel.address?.toLatLng(),
                lng2 = viewModel.defaultAddress?.toLatLng(),
            )
            // Only an out-of-scope clock-in reports its distance to the default address
            if (!isScopeIn) {
                this.distance = distance
            }

            // A null time counts as 0, so the gap is huge; a time 10 000 ms ago gives 10 s, within
            // 15 s, and calls errorRequest.
            if (System.currentTimeMillis().minus(clockingInTime ?: 0L)
                    .milliseconds <= 15.seconds
            ) {
                errorRequest(getString(R.string.activity_attendance_clock_in_error))
            }
            // The return inside apply leaves invoke, so the daily clock-in below runs only when
            // workOrder is null.
            viewModel.workOrder?.apply {
                // this@run targets the ClockInBean, because inside apply an unqualified id is the
                // work order's.
                this@run.workId = id
                return viewModel.repository.tripClockIn(
                    this@run,
                    viewModel.tripType?.type ?: ""
                )
            }
            return viewModel.repository.dailyClockIn(this@run)
        }
    }
}
