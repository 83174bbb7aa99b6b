/*
 * Emits the flow-up work order types into a LiveData scope. It uses the shared
 * WorkOrderType.flowUpTypes cache when the cache has entries, and otherwise asks the view model's
 * repository. A missing payload or a thrown exception produces an empty list, so observers receive
 * a list rather than an error.
 */
package app.attendance.businessTrip.flowUp

import androidx.lifecycle.LiveDataScope
import app.ext.extractData
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripViewModel

/**
 * 回流类型加载处理器
 */
class WorkTypeEmitter(private val viewModel: AttendanceFlowUpBusinessTripViewModel) :
    suspend (LiveDataScope<List<WorkOrderType>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<List<WorkOrderType>>) {
        // 首先检查本地缓存
        if (WorkOrderType.flowUpTypes.isNotEmpty()) {
            scope.emit(WorkOrderType.flowUpTypes)
            return
        }

        // 本地缓存为空，从API获取
        try {
            val result = viewModel.repository.getFlowUpTripTypes()
            val types = result.extractData() ?: emptyList()
            scope.emit(types)
        } catch (e: Exception) {
            // 请求失败，返回空列表
            scope.emit(emptyList())
        }
    }
}
