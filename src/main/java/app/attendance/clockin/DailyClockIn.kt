package app.attendance.clockin

import com.norvivex.slm.bean.vo.HttpResult
import app.ext.resString
import com.norvivex.slm.R
import com.norvivex.slm.common.http.exception.errorRequest
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyViewModel

suspend fun DailyClockIn(model: AttendanceDailyViewModel): HttpResult<Any?> {
    // Any nonzero clockedInState selects the clock-out bean; only zero selects the clock-in bean.
    val bean = if (model.clockedInState != 0)
        model.clockOutBean
    else model.clockInBean
    // Both fields are cleared on the model's own bean before the request is sent.
    bean.replaceId = null
    bean.files = null
    // refused within 15 s of the bean's clocking-in time
    return if (System.currentTimeMillis() - (bean.clockingInTime ?: 0L) > 15 * 1000)
        // A null clockingInTime counts as 0, so the check passes.
        model.attendanceRepository.dailyClockIn(bean)
    else errorRequest(R.string.activity_attendance_clock_in_error.resString())
}
