/*
 * Opens the detail screen for a tapped work-order card. The binder's type picks the activity:
 * FLOW_UP goes to CommonFormDetailActivity, any other type to FlowFormDetailActivity. Both get the
 * same query built from the order's appId, modelCode and modelName, plus the order id and a null
 * last argument.
 */
package app.attendance.workorder

import android.content.Intent
import android.view.View
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.databinding.ItemDialogAttendanceWorkOrderBinding
import com.norvivex.slm.ui.form.common.detail.CommonFormDetailActivity
import com.norvivex.slm.ui.form.flow.detail.FlowFormDetailActivity
import app.model.enums.OrderType

class WorkOrderDetailClickListener(
    private val binding: ItemDialogAttendanceWorkOrderBinding,
    private val adapter:WorkOrderItemBinder,
    private val order: OAWorkOrderBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = binding.root.context
        val intent: Intent = if (adapter.type == OrderType.FLOW_UP) {
            CommonFormDetailActivity.createIntent(
                binding.root.context,
                FormQueryParameter(
                    order.appId,
                    order.modelCode,
                    order.modelName
                ),
                order.id,
                null
            )
        }else {
            FlowFormDetailActivity.createIntent(
                binding.root.context,
                FormQueryParameter(
                    order.appId,
                    order.modelCode,
                    order.modelName
                ),
                order.id,
                null
            )
        }

        // The activity is started from the card root's context, so the binding must still hold a
        // live context when the card is tapped.
        context.startActivity(intent)

    }
}
