/*
 * Picks the clock-in bean for type 0 and the clock-out bean for any other type. It clears the
 * bean's files, then submits it through dailyClockIn.
 */
package app.attendance.clockin

import app.ext.getString
import com.norvivex.slm.R
import com.norvivex.slm.common.http.exception.errorRequest
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyViewModel

/**
 *提交上/下班打卡，距上次打卡不超过 15 秒时报错
 *
 * @param clockType
 * @param viewModel
 */
class UpdateClockInContinuation(
    private val clockType: Int,
    private val viewModel: AttendanceDailyViewModel
) {

    suspend operator fun invoke() = when(clockType) {
        0 -> viewModel.clockInBean
        else -> viewModel.clockOutBean
    }.run {
        files = null
        // Example: a clockingInTime 10,000 ms ago gives 10,000 <= 15,000, so errorRequest runs; a
        // null time counts as 0 and passes.
        if(System.currentTimeMillis() - (clockingInTime ?: 0L) <= 15_000) {
            errorRequest(getString(R.string.activity_attendance_clock_in_error))
        }else viewModel.attendanceRepository.dailyClockIn(this)
    }
}
