/*
 * Click handler that ends the fragment's business trip through its view model, ignoring which view
 * was clicked.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment

class BusinessTripCloseClick(
    private val fragment: AttendanceFlowUpBusinessTripFragment
) : (View) -> Unit {
    /**
     * On every click, refreshState runs before endTrip.
     */
    override fun invoke(view: View) {
        fragment.refreshState()
        fragment.viewModel.endTrip()
    }
}
