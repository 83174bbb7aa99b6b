/*
 * Callback for a chosen work order: it closes the popup, starts a switch from the id of the order
 * it was built with to the chosen order's id, and passes the result to WorkOrderResultObserver.
 */
package app.attendance.businessTrip.workOrder

import app.ext.requestLiveData
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment

internal class WorkOrderSelectedCallback(private val fragment: AttendanceWorkOrderBusinessTripFragment, private val order: OAWorkOrderBean) : (OAWorkOrderBean) -> Unit {
  override fun invoke(oa: OAWorkOrderBean) {
    fragment.dismissPopup()
    val id = order.id
    with(fragment) {
      // Observing with viewLifecycleOwner ties delivery to the fragment's view, so results stop
      // arriving once that view is destroyed.
      requestLiveData(SwitchWorkOrderContinuation(viewModel, id, oa.id))
        .observe(viewLifecycleOwner, WorkOrderResultObserver(fragment, oa))
    }
  }
}
