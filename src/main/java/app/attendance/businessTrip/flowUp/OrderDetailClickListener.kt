/*
 * On click, opens CommonFormDetailActivity for the captured work order. The form query is built
 * from its app id, model code and model name, and the order id is passed with a null last
 * argument.
 */
package app.attendance.businessTrip.flowUp

import android.view.View
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailActivity

class OrderDetailClickListener(
    private val fragment: AttendanceFlowUpBusinessTripFragment,
    private val order: OAWorkOrderBean
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.startActivity(
            CommonFormDetailActivity.createIntent(
                fragment.requireActivity(),
                FormQueryParameter(order.appId, order.modelCode, order.modelName),
                order.id, null
            )
        )
    }
}
