/*
 * Handles the result of a work order switch: on success it selects the new order in the view
 * model, otherwise it dismisses the fragment's popup and shows the returned message.
 */
package app.attendance.businessTrip.flowUp

import androidx.lifecycle.Observer
import app.ext.showToast
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment

class FlowUpResultObserver<T>(
    private val fragment: AttendanceFlowUpBusinessTripFragment,
    private val order: OAWorkOrderBean
) : Observer<T> {
    override fun onChanged(t: T) {
        // The unchecked cast throws ClassCastException if the observed value is not an HttpResult.
        t as HttpResult<*>
        if (t.isSuccessful) {
            fragment.viewModel.selectWorkOrder(order)
        } else {
            fragment.dismissPopup()
            showToast(t.msg)
        }
    }
}
