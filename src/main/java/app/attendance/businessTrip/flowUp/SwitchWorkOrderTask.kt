/*
 * Suspending view-model extension that passes the current and target work-order ids to the
 * repository and returns its result unchanged.
 */
package app.attendance.businessTrip.flowUp

import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripViewModel

suspend fun AttendanceFlowUpBusinessTripViewModel.switchWorkOrder(currentId: String, targetId: String) =
    repository.switchWorkOrder(currentId, targetId)
