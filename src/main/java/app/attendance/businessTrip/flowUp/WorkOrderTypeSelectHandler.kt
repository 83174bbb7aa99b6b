/*
 * Handles a pick from the work-order type dialog by toggling the view model's type filter,
 * updating the label, and reloading the work orders.
 */
package app.attendance.businessTrip.flowUp

import app.ext.getString
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment

class WorkOrderTypeSelectHandler(private val fragment: AttendanceFlowUpBusinessTripFragment) : (DialogBottomItem<Any>, Int) -> Unit {
    override fun invoke(selectItem: DialogBottomItem<Any>, index: Int) {
        // selecting the current type again clears the filter
        if (selectItem.value == fragment.viewModel.workOrderType) {
            fragment.viewModel.workOrderType = null
        } else {
            // The cast fails if the picked item holds anything other than a WorkOrderType.
            fragment.viewModel.workOrderType = selectItem.value as WorkOrderType
        }
        // Example: picking the active type again sets the filter to null, so the label falls back
        // to the flow_up_type string.
        fragment.binding.workOrderTypeText.text = fragment.viewModel.workOrderType?.label ?: getString(R.string.flow_up_type)
        // Work orders are reloaded after every pick, including one that clears the filter.
        fragment.viewModel.getWorkOrders()
    }
}
