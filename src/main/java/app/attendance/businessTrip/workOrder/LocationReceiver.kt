/*
 * Handles a location fix. It closes the fragment's popup and stores the address and coordinates in
 * the view model. Once a work order is loaded, it sets the clock-in view's in-scope flag from the
 * view model's scope check.
 */
package app.attendance.businessTrip.workOrder

import com.baidu.location.BDLocation
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment

class LocationReceiver(
    private val fragment: AttendanceWorkOrderBusinessTripFragment,
) : (BDLocation) -> Unit {
    override fun invoke(location: BDLocation) {
        fragment.dismissPopup()
        fragment.viewModel.setCurrentAddress(
            location.addrStr,
            location.latitude,
            location.longitude,
        )
        // With no work order loaded, the scope flag keeps its previous value.
        if (fragment.viewModel.workOrder.value == null) {
            return
        }
        val isWithinScope = fragment.viewModel.isWithinScope()
        fragment.binding.attendanceClockIn.scopeIn = isWithinScope
    }
}
