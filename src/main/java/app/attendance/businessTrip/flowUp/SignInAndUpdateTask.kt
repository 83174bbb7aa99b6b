/*
 * Suspending view-model extension that asks the repository for the selected order's flow-up
 * clock-ins; on success it records a sign-in clock-in, otherwise it toasts the response message.
 */
package app.attendance.businessTrip.flowUp

import app.lowcode.cache.UserInfoStore
import app.ext.showToast
import app.model.enums.AttendanceEvent
import app.model.enums.OrderType
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripViewModel

suspend fun AttendanceFlowUpBusinessTripViewModel.signInAndUpdate() {
    val id = selectedOrderState.value?.id
    // A missing user or selected order id is sent as an empty string rather than skipping the
    // request.
    val response = repository.getClockInsByWorkOrder(UserInfoStore.instance.userInfo?.id ?: "", id ?: "", type = OrderType.FLOW_UP.type)
    if (response.isSuccessful()) {
        tripClockIn(AttendanceEvent.SIGN_IN, null)
    } else {
        showToast(response.msg)
    }
}
