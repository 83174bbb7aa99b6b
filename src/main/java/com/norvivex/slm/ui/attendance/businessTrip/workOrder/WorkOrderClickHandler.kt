/*
 * Click callback that passes the fragment and a new WorkOrderLoadAction to the fragment class's
 * loadWorkOrders.
 */
package com.norvivex.slm.ui.attendance.businessTrip.workOrder

import android.view.View

class WorkOrderClickHandler(
    val fragment: AttendanceWorkOrderBusinessTripFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        AttendanceWorkOrderBusinessTripFragment.loadWorkOrders(
            fragment,
            WorkOrderLoadAction(fragment)
        )
    }
}
