/*
 * Suspending view-model extension that runs the same flow-up clock-in lookup for the selected
 * order and starts the trip only if the request succeeds.
 */
package app.attendance.businessTrip.flowUp

import app.lowcode.cache.UserInfoStore
import app.ext.showToast
import app.model.enums.OrderType
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripViewModel

suspend fun AttendanceFlowUpBusinessTripViewModel.startTripAndUpdate() {
    val id = selectedOrderState.value?.id
    val response = repository.getClockInsByWorkOrder(UserInfoStore.instance.userInfo?.id ?: "", id ?: "", type = OrderType.FLOW_UP.type)
    // Only the success flag is used here; the returned clock-ins are not read.
    if (response.isSuccessful()) {
        startTrip()
    } else {
        showToast(response.msg)
    }
}
