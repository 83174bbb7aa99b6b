/*
 * Fills a LiveData builder with work-order types. It uses the locally held list when that list is
 * not empty and otherwise fetches the types from the repository.
 */
package app.attendance.businessTrip.workOrder

import androidx.lifecycle.LiveDataScope
import app.ext.extractData
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripViewModel

suspend fun LiveDataScope<List<WorkOrderType>?>.loadWorkTypes(
    viewModel: AttendanceWorkOrderBusinessTripViewModel,
) {
    // 重复加载判断
    val localTypes = WorkOrderType.getOrderTypes()
    if (localTypes.isNotEmpty()) {
        emit(localTypes)
        return
    }
    // A thrown exception or missing data emits an empty list, so observers receive a list rather
    // than an error.
    try {
        val typeResult = viewModel.repository.getOrderTripTypes()
        emit(typeResult.extractData() ?: emptyList())
    } catch (e: Exception) {
        emit(emptyList())
    }
}
