/*
 * Click handler that shows the loading dialog and submits the work order from a coroutine in the
 * view model's scope, with an error handler attached to the launch.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import androidx.lifecycle.viewModelScope
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class WorkOrderSubmitClickListener(
    private val fragment: AttendanceWorkOrderBusinessTripFragment,
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        fragment.showLoadingDialog()
        val viewModel = fragment.viewModel
        // The dialog is shown before the launch, so it is visible before the suspend call starts.
        viewModel.viewModelScope.launch(ErrorToastExceptionHandlerB(CoroutineExceptionHandler.Key)) {
            viewModel.submitWorkOrder()
        }
    }
}
