/*
 * Confirm action for a work order switch: it ignores the clicked view and selects the given order
 * in the fragment's view model.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment

/**
 *工单切换确定动作
 *
 * @param fragment
 * @param order
 */
class WorkOrderSwitchConfirmLambda(private val fragment: AttendanceWorkOrderBusinessTripFragment, private val order: OAWorkOrderBean)
    : Function1<View, Unit> {

    override fun invoke(it: View) {
        fragment.viewModel.selectWorkOrder(order)
    }
}
