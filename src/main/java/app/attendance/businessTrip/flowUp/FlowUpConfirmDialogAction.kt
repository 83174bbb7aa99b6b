/*
 * When invoked, opens the attendance work order selection dialog for flow-up orders, passing the
 * view model's current address, work order type and location filter. It also passes the captured
 * order's id, and the picked order goes to OrderSelectedAction.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import app.ext.getString
import app.ext.showAttendanceWorkOrderSelectDialog as showFlowUpConfirmDialog
import app.model.enums.OrderType
import com.norvivex.slm.R
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment

class FlowUpConfirmDialogAction(
    private val fragment: AttendanceFlowUpBusinessTripFragment,
    private val order: OAWorkOrderBean
) : (View) -> Unit {
    override fun invoke(vv: View) {
        // The captured order, not the picked one, is handed to OrderSelectedAction so the switch
        // can start from it.
        fragment.requireContext().showFlowUpConfirmDialog(
            getString(R.string.select_flow_up),
            getString(R.string.selected_flow_up_confirm_hint),
            fragment.viewModel.currentAddress,
            fragment.viewModel.workOrderType,
            order.id,
            fragment.viewModel.locationFilter,
            OrderType.FLOW_UP,
            OrderSelectedAction(fragment, order)
        )
    }
}
