package app.attendance.businessTrip.flowUp

import android.view.View
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import kotlin.jvm.internal.Ref
import app.model.enums.AttendanceEvent

class BusinessTripClockInClick(
    private val fragment: AttendanceFlowUpBusinessTripFragment,
    private val clockInEvent: Ref.ObjectRef<AttendanceEvent>
) : (View) -> Unit {
    /**
     * clockInEvent.element is read at click time, so later changes to the ref take effect.
     */
    override fun invoke(view: View) {
        fragment.refreshState()
        fragment.viewModel.clockIn(clockInEvent.element)
    }
}
