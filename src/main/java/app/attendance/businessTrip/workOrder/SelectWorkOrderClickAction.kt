/*
 * Click action that opens the work-order selection dialog for the given order and hands the user's
 * choice to WorkOrderSelectedCallback, which keeps the same fragment and order.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import app.ext.resString
import app.ext.showAttendanceWorkOrderSelectDialog as showSelectWorkOrderDialog
import app.model.enums.OrderType
import com.norvivex.slm.R
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment

internal class SelectWorkOrderClickAction(private val fragment: AttendanceWorkOrderBusinessTripFragment,
                                          private val order: OAWorkOrderBean) : (View) -> Unit {
  override fun invoke(view: View) {
    // The view model's address, work order type and location filter are read when the click
    // happens, so the dialog gets their current values rather than values from construction time.
    fragment.requireContext().showSelectWorkOrderDialog(
      resString(R.string.select_work_order), resString(R.string.selected_work_order_confirm_hint),
      fragment.viewModel.currentAddress, fragment.viewModel.workOrderType,
      order.id, fragment.viewModel.locationFilter, OrderType.WORK_ORDER,
      WorkOrderSelectedCallback(fragment, order))
  }
}
