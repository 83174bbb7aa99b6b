package app.attendance.map

import android.view.View
import app.res.ids.CollectionUtils.notifyRefresh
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
        AttendanceDailyFragment::class.java.notifyRefresh(1)
        // All four attendance screens are notified with the same value 1 before finish(), so any
        // of them reloads the attendance records.
        AttendanceWorkOrderBusinessTripFragment::class.java.notifyRefresh(1)
        AttendanceFlowUpBusinessTripFragment::class.java.notifyRefresh(1)
        AttendanceRecordsFragment::class.java.notifyRefresh(1)
        activity.finish()
    }
}
