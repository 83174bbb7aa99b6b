/*
 * Click handler that, when invoked with any view, makes the fragment's view model select the work
 * order given at construction.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment

class ConfirmFlowUpAction(
    private val fragment: AttendanceFlowUpBusinessTripFragment,
    private val order: OAWorkOrderBean
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel.selectWorkOrder(order)
    }
}
