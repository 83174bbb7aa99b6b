package app.attendance.businessTrip.flowUp

import android.view.View
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import app.model.enums.AttendanceEvent

class BusinessTripClockInClick(
    private val fragment: AttendanceFlowUpBusinessTripFragment,
    private val clockInEvent: AttendanceEvent
) : (View) -> Unit {
    /**
     * Sends the clock-in for the event chosen when the dialog was opened.
     */
    override fun invoke(view: View) {
        fragment.refreshState()
        fragment.viewModel.tripClockIn(clockInEvent)
    }
}
