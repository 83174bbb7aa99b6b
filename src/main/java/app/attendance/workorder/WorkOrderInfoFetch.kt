package app.attendance.workorder

import androidx.lifecycle.LiveDataScope
import com.norvivex.slm.dialog.attendance.AttendanceWorkOrderViewModel
import com.norvivex.slm.constant.order.OrderKind

/**
 * 拉取申请信息
 */
suspend fun LiveDataScope<Any?>.WorkOrderInfoFetch(
    isFlowUpType: Boolean,
    viewModel: AttendanceWorkOrderViewModel,
    id: String
) {
    val any = if (isFlowUpType) {
        viewModel.otherRepository.fetchInfo(id, OrderKind.FLOW_UP.code())
    } else {
        viewModel.repository.fetchInfo(id, OrderKind.WORK_ORDER.code())
    }
    // Unlike the type fetch, errors from fetchInfo propagate; the result, possibly null, is
    // emitted unchanged.
    emit(any)
}
