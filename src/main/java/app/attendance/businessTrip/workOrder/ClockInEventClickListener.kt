/*
 * Click handler that shows the fragment's loading dialog and then asks the view model to clock in
 * on the trip with the event held in the shared reference.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import app.model.enums.AttendanceEvent
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import kotlin.jvm.internal.Ref

class ClockInEventClickListener(
    private val fragment: AttendanceWorkOrderBusinessTripFragment,
    private val clockInEvent: Ref.ObjectRef<AttendanceEvent>,
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        fragment.showLoadingDialog()
        // The element is read when the click happens, so a value put into the reference after this
        // listener was built is the one sent.
        fragment.viewModel.tripClockIn(clockInEvent.element)
    }
}
