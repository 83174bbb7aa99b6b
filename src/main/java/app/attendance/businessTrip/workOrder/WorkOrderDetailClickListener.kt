/*
 * Click listener that opens the flow form detail screen for one work order, building the query
 * from its appId, modelCode and modelName and passing its id.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import com.norvivex.slm.ui.form.flow.detail.FlowFormDetailActivity

/**
 *工单详情跳转点击监听
 *
 * @param fragment
 * @property order
 */
class WorkOrderDetailClickListener(private val fragment: AttendanceWorkOrderBusinessTripFragment,private val order: OAWorkOrderBean)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        // requireActivity throws if the fragment is detached, so this must only fire while
        // attached; the activity is the intent's context.
        fragment.requireActivity().also {
            fragment.startActivity(
                FlowFormDetailActivity.createIntent(
                    it,
                    FormQueryParameter(order.appId,order.modelCode,order.modelName),
                    order.id,
                    null
                )
            )
        }
    }
}
