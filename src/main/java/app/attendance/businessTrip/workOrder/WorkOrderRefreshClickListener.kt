/*
 * Click handler that shows the loading dialog, then asks the view model for the work order
 * currently in progress.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment

class WorkOrderRefreshClickListener(
    private val fragment: AttendanceWorkOrderBusinessTripFragment,
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        fragment.showLoadingDialog()
        fragment.viewModel.getWorkOrderInProgress()
    }
}
