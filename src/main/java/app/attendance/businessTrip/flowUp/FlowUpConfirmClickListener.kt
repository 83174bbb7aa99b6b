/*
 * On click, shows a tip dialog that sums up the captured work order's code, customer name and
 * flow-up type. Its confirm button runs ConfirmFlowUpAction, so confirming selects this order in
 * the view model.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import app.ext.getString
import app.ext.showTipDialog as showMessageDialog
import com.norvivex.slm.R
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment

class FlowUpConfirmClickListener(
    private val fragment: AttendanceFlowUpBusinessTripFragment,
    private val order: OAWorkOrderBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The body lines use the fragment's getString, while the title uses the getString
        // extension imported from app.ext.
        fragment.requireContext().showMessageDialog(
            "${fragment.getString(R.string.attendance_work_order_code)}：${order.code}\n" +
                    "${fragment.getString(R.string.attendance_work_order_customer)}：${order.customerName}\n" +
                    "${fragment.getString(R.string.attendance_work_order_type)}：" +
                    "${WorkOrderType.flowUpCodeOf(order.orderType)?.label}",
            title = getString(R.string.selected_flow_up_confirm_hint),
            clickConfirm = ConfirmFlowUpAction(fragment, order)
        )
    }
}
