package app.attendance.workorder

import androidx.lifecycle.LiveDataScope
import app.ext.dataOrNull
import com.norvivex.slm.bean.WorkOrderType

/**
 * Emits the cached flow-up or work-order types, loading them first when the cache is empty.
 * Any failure, including one while emitting, results in an empty list.
 */
class WorkOrderTypeFetchLambda(
    private val isFlowUpType: Boolean,
    private val viewModel: WorkOrderViewModel
) {
    /**
     * Nothing here fills the cache, so every call made while a cache is empty requests the types
     * again.
     */
    suspend operator fun LiveDataScope<List<WorkOrderType>>.invoke() {
        if (isFlowUpType) {
            if (WorkOrderType.getFlowTypes().isEmpty()) {
                try {
                    // A null data list becomes an empty list, so an empty response looks the same
                    // as a failure.
                    emit(viewModel.workOrderSource.getFlowUpTripTypes().dataOrNull().orEmpty())
                } catch (e: Exception) {
                    emit(listOf())
                }
            } else emit(WorkOrderType.getFlowTypes())
        } else {
            if (WorkOrderType.getOrderTypes().isEmpty()) {
                try {
                    emit(viewModel.flowUpSource.getOrderTripTypes().dataOrNull().orEmpty())
                } catch (e: Exception) {
                    emit(listOf())
                }
            } else emit(WorkOrderType.getOrderTypes())
        }
    }
}
