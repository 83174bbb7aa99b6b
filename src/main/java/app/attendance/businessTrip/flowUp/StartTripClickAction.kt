package app.attendance.businessTrip.flowUp

import android.view.View
import androidx.lifecycle.viewModelScope
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class StartTripClickAction(
    private val fragment: AttendanceFlowUpBusinessTripFragment
) : (View) -> Unit {
    /**
     * Failures in startTripAndUpdate go to LoggingExceptionHandler. The job runs in
     * viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    override fun invoke(view: View) {
        fragment.refreshState()
        val model = fragment.viewModel
        model.viewModelScope.launch(LoggingExceptionHandler(CoroutineExceptionHandler.Key)) {
            model.startTripAndUpdate()
        }
    }
}
