/*
 * Shows the loading dialog first, then requests work orders in the view model's coroutine scope,
 * with WorkOrderLoadExceptionHandler added to the launch context.
 */
package com.norvivex.slm.ui.attendance.businessTrip.workOrder

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class WorkOrderLoadAction(
    val fragment: AttendanceWorkOrderBusinessTripFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.showLoadingDialog()
        val model = fragment.viewModel()
        model.viewModelScope.launch(WorkOrderLoadExceptionHandler(CoroutineExceptionHandler.Key)) {
            model.requestWorkOrders()
        }
    }
}
