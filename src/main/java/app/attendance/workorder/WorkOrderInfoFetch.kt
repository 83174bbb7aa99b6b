/*
 * Fetches the last trip work order for an id from the flow-up or work-order source, chosen by
 * isFlowUpType, and emits the result unchanged.
 */
package app.attendance.workorder

import androidx.lifecycle.LiveDataScope
import app.model.enums.OrderType

/**
 * 拉取申请信息
 */
suspend fun LiveDataScope<Any?>.WorkOrderInfoFetch(
    isFlowUpType: Boolean,
    viewModel: WorkOrderViewModel,
    id: String
) {
    // Each branch passes the OrderType code that matches its source.
    val any = if (isFlowUpType) {
        viewModel.flowUpSource.getLastTripWorkOrder(id, OrderType.FLOW_UP.type)
    } else {
        viewModel.workOrderSource.getLastTripWorkOrder(id, OrderType.WORK_ORDER.type)
    }
    emit(any)
}
