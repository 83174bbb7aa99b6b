/*
 * Emits the flow-up or regular work order types, using the WorkOrderType cached list when it is
 * non-empty and otherwise fetching the list from a view-model source.
 */
package app.attendance.workorder

import androidx.lifecycle.LiveDataScope
import com.norvivex.slm.bean.WorkOrderType
import app.ext.dataOrNull

/**
 * 拉取申请类型
 */
suspend fun LiveDataScope<List<WorkOrderType>>.WorkOrderTypeFetch(
    isFlowUpType: Boolean,
    viewModel: WorkOrderViewModel
) {
    if (isFlowUpType) {
        // The fetched list is emitted but not stored here, so the cache stays empty and later
        // calls fetch again.
        if (WorkOrderType.getFlowTypes().isEmpty()) {
            try {
                val list = viewModel.workOrderSource.getFlowUpTripTypes().dataOrNull()
                // A null result or a thrown exception both end in an empty list being emitted
                // instead of an error.
                emit(list ?: listOf())
            } catch (e: Exception) {
                emit(listOf())
            }
        } else {
            emit(WorkOrderType.getFlowTypes())
        }
    } else {
        if (WorkOrderType.getOrderTypes().isEmpty()) {
            try {
                val list = viewModel.flowUpSource.getOrderTripTypes().dataOrNull()
                emit(list ?: listOf())
            } catch (e: Exception) {
                emit(listOf())
            }
        } else {
            emit(WorkOrderType.getOrderTypes())
        }
    }
}
