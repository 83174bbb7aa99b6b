/*
 * Reacts to the clock-in button: the attendance fragments are signalled and the toolbar is
 * rebuilt, then the clock-in is submitted and its result goes to ClockInFinishObserver. The
 * clicked view itself is not used.
 */
package app.attendance.map

import android.view.View
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsFragment

class ClockInClickHandler(private val activity: ClockInMapActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Each of the four attendance fragments is told to refresh (event 1), before the toolbar is
        // set up.
        ViewUtils.openFragment(AttendanceDailyFragment::class.java, 1)
        ViewUtils.openFragment(AttendanceWorkOrderBusinessTripFragment::class.java, 1)
        ViewUtils.openFragment(AttendanceFlowUpBusinessTripFragment::class.java, 1)
        ViewUtils.openFragment(AttendanceRecordsFragment::class.java, 1)
        activity.initToolbar()

        // The activity is passed as the owner of the observation, and the observer also gets the
        // activity so it can update it once the submission result arrives.
        activity.viewModel.submitClockIn().observe(activity, ClockInFinishObserver(activity))
    }
}
