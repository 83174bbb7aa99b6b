/*
 * Click handler that refreshes the fragment's state, then asks its view model to reload the work
 * order in progress.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment

class BusinessTripRefreshClick(
    private val fragment: AttendanceFlowUpBusinessTripFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.refreshState()
        fragment.viewModel.getWorkOrderInProgress()
    }
}
