/*
 * Handles a Baidu location fix: it closes the fragment's popup, stores the address and coordinates
 * in the view model, and updates the clock-in scope flag.
 */
package app.attendance.businessTrip.flowUp

import com.baidu.location.BDLocation
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment

class BusinessTripLocationCallback(
    private val fragment: AttendanceFlowUpBusinessTripFragment
) : (BDLocation) -> Unit {
    override fun invoke(location: BDLocation) {
        fragment.dismissPopup()
        fragment.viewModel.updateAddress(location.addrStr, location.latitude, location.longitude)
        // The scope check runs only once a work order is selected; otherwise scopeIn keeps its
        // previous value.
        if (fragment.viewModel.selectedOrder.value != null) {
            val inside = fragment.viewModel.isInScope()
            fragment.binding.attendanceClockIn.scopeIn = inside
        }
    }
}
