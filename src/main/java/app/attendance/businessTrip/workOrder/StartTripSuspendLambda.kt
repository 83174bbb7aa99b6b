/*
 * Suspend action that sends the view model's current work order id as a work-order update; on
 * success it calls beginJourney, otherwise it shows the response message as a toast.
 */
package app.attendance.businessTrip.workOrder

import app.model.enums.OrderType
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripViewModel

internal class StartTripSuspendLambda(private val model: AttendanceWorkOrderBusinessTripViewModel) {
  suspend operator fun invoke() {
    val res = model.repository.updateWorkOrder(model.mutableWorkOrder.value?.id, type = OrderType.WORK_ORDER.type)
    if (res.isSuccessful()) {
      model.beginJourney()
    } else ViewUtils.showToast(res.msg)
  }
}
