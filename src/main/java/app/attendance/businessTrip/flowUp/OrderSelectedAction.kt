/*
 * Runs once an order is picked in the selection dialog: refreshes the fragment state, then asks
 * the view model to switch from the captured order to the picked one.
 */
package app.attendance.businessTrip.flowUp

import app.ext.toLiveData
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment

class OrderSelectedAction(
    private val fragment: AttendanceFlowUpBusinessTripFragment,
    private val order: OAWorkOrderBean
) : (OAWorkOrderBean) -> Unit {
    override fun invoke(bean: OAWorkOrderBean) {
        fragment.refreshState()
        // Null ids are sent as empty strings. The observer receives the picked bean and is bound
        // to the view lifecycle.
        toLiveData { fragment.viewModel.switchWorkOrder(order.id ?: "", bean.id ?: "") }
            .observe(fragment.viewLifecycleOwner, FlowUpResultObserver(fragment, bean))
    }
}
