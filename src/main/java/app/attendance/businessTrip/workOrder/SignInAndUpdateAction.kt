/*
 * Updates the view model's current work order through its repository as a WORK_ORDER type. Only if
 * that update succeeds does it record a business-trip sign-in clock event; otherwise the server
 * message is shown as a toast.
 */
package app.attendance.businessTrip.workOrder

import app.model.enums.AttendanceEvent
import app.model.enums.OrderType
import app.ext.showToast
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripViewModel

//执行签到和工单更新
class SignInAndUpdateAction(private val viewModel: AttendanceWorkOrderBusinessTripViewModel) {
    suspend operator fun invoke() {
        // The id is null when no work order is held in mutableWorkOrder, and it is passed on
        // unchanged.
        val result = viewModel.repository.updateWorkOrder(
            viewModel.mutableWorkOrder.value?.id,
            type = OrderType.WORK_ORDER.type
        )
        if (result.isSuccessful) {
            viewModel.tripClockIn(AttendanceEvent.SIGN_IN, null)
        } else {
            showToast(result.msg)
        }
    }
}
