/*
 * Closing the clock-in map posts event 1 to four attendance fragment classes (daily, work-order
 * trip, follow-up trip and records) and then finishes the activity.
 */
package app.attendance.map

import android.view.View
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsFragment

class CloseClickListener(
    private val activity: ClockInMapActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        //更新考勤记录
        ViewUtils.postEvent(AttendanceDailyFragment::class.java, 1)
        ViewUtils.postEvent(AttendanceWorkOrderBusinessTripFragment::class.java, 1)
        ViewUtils.postEvent(AttendanceFlowUpBusinessTripFragment::class.java, 1)
        ViewUtils.postEvent(AttendanceRecordsFragment::class.java, 1)
        // Finishing comes last, so all four events are posted while the activity is still alive.
        activity.finish()
    }
}
