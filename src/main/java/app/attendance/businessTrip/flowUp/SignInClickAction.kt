/*
 * Click handler that refreshes the fragment's state, then runs the view model's sign-in in
 * viewModelScope, so the work is cancelled when the view model is cleared.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import androidx.lifecycle.viewModelScope
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SignInClickAction(
    private val fragment: AttendanceFlowUpBusinessTripFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.refreshState()
        val model = fragment.viewModel
        // Uncaught failures from signInAndUpdate go to LoggingExceptionHandlerAlt, which shows
        // them as a toast.
        model.viewModelScope.launch(LoggingExceptionHandlerAlt(CoroutineExceptionHandler.Key)) {
            model.signInAndUpdate()
        }
    }
}
