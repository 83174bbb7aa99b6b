/*
 * Handles picking a type in the work-order type menu. Picking the type that is already set clears
 * the filter, and any other pick sets it. The label then shows the chosen type or, when none is
 * set, a default text for flow-up or work-order lists. The dialog then reloads its data in its
 * view job.
 */
package app.attendance.workorder

import app.ext.stringOf
import app.ui.binding.scope.viewJob
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.dialog.attendance.AttendanceWorkOrderSelectDialog
import kotlinx.coroutines.launch

class WorkOrderTypeSelectAction(
    private val dialog: AttendanceWorkOrderSelectDialog,
    private val isFlowUpType:Boolean,
) : (DialogBottomItem<WorkOrderType>, Int) -> Unit {

    override fun invoke(item: DialogBottomItem<WorkOrderType>, position: Int) {
        AttendanceWorkOrderSelectDialog.queryOf(dialog).workOrderType = if(AttendanceWorkOrderSelectDialog.queryOf(dialog).workOrderType == item.value) {
            null
        }else {
            item.value as WorkOrderType
        }

        dialog.binding.tvWorkOrderType.text=AttendanceWorkOrderSelectDialog.queryOf(dialog).workOrderType?.label
            ?: if(isFlowUpType) {
                stringOf(R.string.flow_up_type)
            }else {
                stringOf(R.string.work_order_type)
            }

        dialog.viewJob.launch {
            dialog.loadData(true)
        }
    }

}
