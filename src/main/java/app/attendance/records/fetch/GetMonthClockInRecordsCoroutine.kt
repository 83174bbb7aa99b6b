/*
 * Fetches one month's clock-in records and maps each to a CalendarDate with a fixed background
 * color. An unsuccessful or empty response still becomes a success with an empty list, keeping msg
 * and code.
 */
package app.attendance.records.fetch

import com.norvivex.slm.R
import com.norvivex.slm.bean.date.CalendarDate
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsViewModel

class GetMonthClockInRecordsCoroutine(private val viewModel: AttendanceRecordsViewModel, private val month: Long) {
    suspend operator fun invoke(): HttpResult<List<CalendarDate>> {
        val result = viewModel.repository.getMonthClockInRecords(month)
        return HttpResult.success(if (result.isSuccessful && !result.data.isNullOrEmpty()) ArrayList<CalendarDate>().apply {
            val data = result.data!!
            // A null day becomes 0L rather than being skipped.
            addAll(data.map { CalendarDate(it.day ?: 0L, color = R.color.fixed_bg_color4) })
        } else ArrayList(), result.msg.orEmpty(), result.code)
    }
}
