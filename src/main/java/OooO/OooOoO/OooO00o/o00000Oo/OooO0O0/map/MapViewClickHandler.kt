package OooO.OooOoO.OooO00o.o00000Oo.OooO0O0.map

import app.core.util.ext.notifyPage
import android.view.View
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsFragment

class MapViewClickHandler(
    val activity: ClockInMapActivity,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // All four attendance pages get the same notifyPage(1) before the map data reloads.
        AttendanceDailyFragment::class.java.notifyPage(1)
        AttendanceWorkOrderBusinessTripFragment::class.java.notifyPage(1)
        AttendanceFlowUpBusinessTripFragment::class.java.notifyPage(1)
        AttendanceRecordsFragment::class.java.notifyPage(1)
        activity.showLoadingDialog()
        // Observed with the activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        activity.viewModel().load().observe(activity, ClockInMapObserver(activity))
    }
}
