/*
 * Wraps the repository's work-order switch call in an extension and in a suspend function object
 * that stores the current and target ids, so the request can be passed around and run later.
 */
package app.attendance.businessTrip.workOrder

import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripViewModel
import com.norvivex.slm.bean.vo.HttpResult

suspend fun AttendanceWorkOrderBusinessTripViewModel.requestSwitchWorkOrder(
    currentId: String?,
    targetId: String?,
) = repository.switchWorkOrder(currentId, targetId)

/**
 * The request block that runs [requestSwitchWorkOrder].
 */
class SwitchWorkOrderContinuation(
    private val viewModel: AttendanceWorkOrderBusinessTripViewModel,
    private val currentId: String?,
    private val targetId: String?,
) : suspend () -> HttpResult<Any?> {
    // Each call sends a new request with the same stored ids.
    override suspend fun invoke() = viewModel.requestSwitchWorkOrder(currentId, targetId)
}
