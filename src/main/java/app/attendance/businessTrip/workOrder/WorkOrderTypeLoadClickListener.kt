/*
 * Click handler that shows the loading dialog and loads the work-order types from a coroutine in
 * the view model's scope, with an error handler attached.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import androidx.lifecycle.viewModelScope
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class WorkOrderTypeLoadClickListener(
    private val fragment: AttendanceWorkOrderBusinessTripFragment,
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        fragment.showLoadingDialog()
        val viewModel = fragment.viewModel
        // The coroutine is tied to the view model, so it stops when the view model is cleared
        // rather than with the view.
        viewModel.viewModelScope.launch(ErrorToastExceptionHandler(CoroutineExceptionHandler.Key)) {
            viewModel.loadWorkOrderTypes()
        }
    }
}
