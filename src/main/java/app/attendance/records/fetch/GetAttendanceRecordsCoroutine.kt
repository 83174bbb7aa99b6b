/*
 * Requests attendance details for one time value and writes the outcome to the view model's
 * mutableRecords. The request runs on the IO dispatcher. A successful, non-empty response is
 * filtered, reduced to one entry per event and sorted by clockingInTime. Any other response passes
 * through unchanged.
 */
package app.attendance.records.fetch

import app.ext.httpFlow as requestFlow
import app.model.enums.AttendanceEvent
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetAttendanceRecordsCoroutine(private val viewModel: AttendanceRecordsViewModel, private val time: Long) {
    suspend operator fun invoke() =
        requestFlow { viewModel.repository.getAttendanceDetails(time) }
            .map {
                if (it.isSuccessful && !it.data.isNullOrEmpty()) {
                    val datas = it.data!!
                    // findLast scans from the end, so "latest" means last in list order, not
                    // latest by time.
                    val last = datas.findLast { it.event == AttendanceEvent.CLOCK_IN.event || it.event == AttendanceEvent.CLOCK_OUT.event }
                    // While the latest clock event is a clock-in, clock-out entries are left out
                    val result =
                        if (last?.event == AttendanceEvent.CLOCK_IN.event) datas.filter { it.event != AttendanceEvent.CLOCK_OUT.event } else datas
                    // Keep one entry per event (the latest one), skipping entries without an event
                    val events = LinkedHashMap<String, ClockInBean>()
                    for (item in result) {
                        val event = item.event ?: continue
                        // Later items replace earlier ones, but LinkedHashMap keeps each key's
                        // first insertion position; the sort below makes that order irrelevant.
                        events[event] = item
                    }
                    // A null msg becomes an empty string; the original code is kept.
                    HttpResult.success<List<ClockInBean>?>(events.values.toList().sortedBy { it.clockingInTime }, it.msg.orEmpty(), it.code)
                } else it
            }
            .flowOn(Dispatchers.IO)
            .collect { viewModel.mutableRecords.value = it }
}
