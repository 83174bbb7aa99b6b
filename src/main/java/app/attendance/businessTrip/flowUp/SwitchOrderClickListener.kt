/*
 * On click, refuses to switch orders while the latest clock-in is a sign-in and shows a toast.
 * Otherwise it asks for confirmation, naming the order's customer and flow-up type. Confirming
 * opens the selection dialog through FlowUpConfirmDialogAction.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import app.ext.showTipDialog as showConfirmDialog
import app.ext.showToast
import app.model.enums.AttendanceEvent
import com.norvivex.slm.R
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment

class SwitchOrderClickListener(
    private val fragment: AttendanceFlowUpBusinessTripFragment,
    private val order: OAWorkOrderBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.clockIns.value?.let {
            // The check applies only when clockIns holds a value; with none, switching goes ahead.
            if (it.event == AttendanceEvent.SIGN_IN.event) {
                showToast(fragment.getString(R.string.attendance_flow_up_can_not_switch))
                // Because let is inline, this return leaves onClick itself and the confirm dialog
                // is never shown.
                return
            }
        }
        val type = WorkOrderType.flowUpCodeOf(order.orderType)
        fragment.requireActivity().showConfirmDialog(
            fragment.getString(
                R.string.attendance_flow_up_switch_other,
                order.customerName, type?.label
            ),
            clickConfirm = FlowUpConfirmDialogAction(fragment, order)
        )
    }
}
