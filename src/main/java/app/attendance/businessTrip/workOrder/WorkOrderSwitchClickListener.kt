/*
 * Tap handler for switching work orders: while the current clock-in event is sign-in, a toast
 * refuses the switch. Otherwise a confirm dialog naming the customer and order type label runs
 * SelectWorkOrderClickAction on confirm.
 */
package app.attendance.businessTrip.workOrder

import android.view.View
import app.ext.showTipDialog as showConfirmDialog
import app.model.enums.AttendanceEvent
import app.res.ids.CollectionUtils
import com.norvivex.slm.R
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment

/**
 *切换至当前工单点击监听
 *
 * @param fragment 考勤出差工单碎片
 * @property order 工单数据
 */
class WorkOrderSwitchClickListener(
    private val fragment: AttendanceWorkOrderBusinessTripFragment,
    private val order: OAWorkOrderBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null clockIn value never equals the sign-in event, so switching is allowed then.
        if(fragment.viewModel.clockIn.value?.event == AttendanceEvent.SIGN_IN.event) {
            CollectionUtils.showToast(fragment.getString(R.string.attendance_work_order_can_not_switch))
            return
        }
        fragment.requireActivity().showConfirmDialog(content = fragment.getString(R.string.attendance_work_order_switch_other,order.customerName,WorkOrderType.workOrderCodeOf(order.orderType)?.label),clickConfirm = SelectWorkOrderClickAction(fragment,order))
    }
}
