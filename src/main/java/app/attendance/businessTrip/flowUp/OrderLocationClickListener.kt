/*
 * On click, opens WorkOrderLocationActivity for the order currently selected in the view model,
 * tagged as a flow-up order.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import app.model.enums.OrderType
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import com.norvivex.slm.ui.attendance.orderUpdate.WorkOrderLocationActivity

class OrderLocationClickListener(private val fragment: AttendanceFlowUpBusinessTripFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // selectedOrder is read at click time, so a later switch is used; with no selection the
        // click does nothing.
        fragment.viewModel.selectedOrder.value?.let {
            fragment.startActivity(
                WorkOrderLocationActivity.createIntent(
                    fragment.requireActivity(), it, OrderType.FLOW_UP
                )
            )
        }
    }
}
