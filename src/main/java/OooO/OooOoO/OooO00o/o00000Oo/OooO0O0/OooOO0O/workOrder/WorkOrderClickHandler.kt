package OooO.OooOoO.OooO00o.o00000Oo.OooO0O0.OooOO0O.workOrder

import android.view.View
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment

class WorkOrderClickHandler(
    val fragment: AttendanceWorkOrderBusinessTripFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The fragment's loader gets the fragment and a WorkOrderLoadAction, which makes the
        // actual request.
        AttendanceWorkOrderBusinessTripFragment.loadWorkOrders(
            fragment,
            WorkOrderLoadAction(fragment)
        )
    }
}
