package OooO.OooOoO.OooO00o.o00000Oo.OooO0O0.OooOO0O.flowUp

import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import android.view.View

class FlowUpClickHandler(
    val fragment: AttendanceFlowUpBusinessTripFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The loading dialog goes up before the refresh starts; nothing here dismisses it.
        fragment.showLoadingDialog()
        fragment.viewModel().refreshFlowUpBusinessTripRecords()
    }
}
