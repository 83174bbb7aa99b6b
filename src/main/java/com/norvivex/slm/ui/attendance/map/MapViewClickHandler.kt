/*
 * On a map view click, posts event 1 to the daily, work-order, flow-up and records attendance
 * fragments, then shows the loading dialog. It then submits the clock-in and observes the result
 * with ClockInFinishObserver, using the activity as the lifecycle owner.
 */
package com.norvivex.slm.ui.attendance.map

import app.attendance.map.ClockInFinishObserver
import app.res.ids.CollectionUtils.ViewUtils
import android.view.View
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsFragment

class MapViewClickHandler(
    val activity: ClockInMapActivity,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // All four attendance pages get the same event 1 before the map data reloads.
        ViewUtils.postEvent(AttendanceDailyFragment::class.java, 1)
        ViewUtils.postEvent(AttendanceWorkOrderBusinessTripFragment::class.java, 1)
        ViewUtils.postEvent(AttendanceFlowUpBusinessTripFragment::class.java, 1)
        ViewUtils.postEvent(AttendanceRecordsFragment::class.java, 1)
        activity.showLoadingDialog()
        // Each click calls submitClockIn again and attaches another observer, so repeated clicks
        // each submit and each get their own observer.
        activity.viewModel.submitClockIn().observe(activity, ClockInFinishObserver(activity))
    }
}
