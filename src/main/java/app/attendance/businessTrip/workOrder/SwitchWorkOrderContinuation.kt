package app.attendance.businessTrip.workOrder

import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripViewModel

/**
 * Current id goes first and target id second. The repository result is returned unchanged.
 */
suspend fun AttendanceWorkOrderBusinessTripViewModel.requestSwitchWorkOrder(
    currentId: String,
    targetId: String,
) = repository.switchWorkOrder(currentId, targetId)
