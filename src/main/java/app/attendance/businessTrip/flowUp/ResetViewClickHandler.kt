/*
 * View click callback that first dismisses the fragment's popup and then ends the trip through the
 * fragment's view model.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment

class ResetViewClickHandler(private val fragment: AttendanceFlowUpBusinessTripFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.dismissPopup()
        fragment.viewModel.endTrip()
    }
}
