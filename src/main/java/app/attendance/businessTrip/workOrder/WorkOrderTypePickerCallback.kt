/*
 * Handles a pick in the work-order type bottom dialog by updating the view model's type filter,
 * refreshing the label and reloading the work order list.
 */
package app.attendance.businessTrip.workOrder

import app.ext.getStringRes
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment

class WorkOrderTypePickerCallback(private val fragment: AttendanceWorkOrderBusinessTripFragment) :
    Function2<DialogBottomItem<Any>, Int, Unit> {
    override fun invoke(item: DialogBottomItem<Any>, position: Int) {
        // Picking the type that is already selected clears the filter. For example, picking the
        // current type twice leaves it null, and picking another type sets it.
        val workOrderType = if (item.value == fragment.viewModel.workOrderType) {
            null
        } else {
            item.value as WorkOrderType?
        }
        fragment.viewModel.workOrderType = workOrderType
        fragment.binding.workOrderTypeText.text =
            fragment.viewModel.workOrderType?.label ?: getStringRes(R.string.work_order_type)
        // The list is requested again with the new filter.
        fragment.viewModel.getWorkOrders()
    }
}
