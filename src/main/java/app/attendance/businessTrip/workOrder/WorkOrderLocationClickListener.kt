/*
 * Click listener that opens WorkOrderLocationActivity for the view model's current work order,
 * passing the WORK_ORDER type.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import app.model.enums.OrderType
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import com.norvivex.slm.ui.attendance.orderUpdate.WorkOrderLocationActivity

class WorkOrderLocationClickListener(private val fragment: AttendanceWorkOrderBusinessTripFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    // With no current work order the click does nothing.
    val order = with(fragment) { viewModel.workOrder.value } ?: return
    fragment.startActivity(WorkOrderLocationActivity.createIntent(fragment.requireActivity(), order, OrderType.WORK_ORDER))
  }
}
