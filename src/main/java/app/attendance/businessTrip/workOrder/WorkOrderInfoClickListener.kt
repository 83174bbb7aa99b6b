/*
 * Click listener that shows a confirmation dialog describing a work order; confirming runs
 * WorkOrderSwitchConfirmLambda for that same order.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import app.ext.resString
import app.ext.showTipDialog as showConfirmDialog
import com.norvivex.slm.R
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment

internal class WorkOrderInfoClickListener(private val fragment: AttendanceWorkOrderBusinessTripFragment,
                                          private val order: OAWorkOrderBean) : View.OnClickListener {
  override fun onClick(view: View) {
    // The message is three lines for code, customer and type, each a string-resource label joined
    // to its value by a full-width colon; when workOrderCodeOf returns null, the template prints
    // the text null as the type.
    fragment.requireContext().showConfirmDialog(
      "${fragment.getString(R.string.attendance_work_order_code)}：${order.code}\n"
        + "${fragment.getString(R.string.attendance_work_order_customer)}：${order.customerName}\n"
        + "${fragment.getString(R.string.attendance_work_order_type)}：${WorkOrderType.workOrderCodeOf(order.orderType)?.label}",
      title = resString(R.string.selected_work_order_confirm_hint), clickConfirm = WorkOrderSwitchConfirmLambda(fragment, order))
  }
}
