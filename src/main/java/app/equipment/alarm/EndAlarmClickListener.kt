/*
 * Asks the user to confirm ending the current alarm. Only on confirm does it build an
 * EndAlarmDialog from the record's id, with a null id passed as an empty string, and call
 * showLoading on it.
 */
package app.equipment.alarm

import android.view.View
import app.ext.getResString
import app.ext.showTipDialog as showConfirmDialog
import com.norvivex.slm.R
import com.norvivex.slm.bean.EquipmentAlarmRecord
import com.norvivex.slm.ui.application.alarm.list.endAlarm.EndAlarmDialog

class EndAlarmClickListener(val record: EquipmentAlarmRecord) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        context.showConfirmDialog(getResString(R.string.whether_to_end_the_current_alarm), clickConfirm = { _ ->
            val id = record.id.orEmpty()
            val dialogContext = view.context
            EndAlarmDialog(id, dialogContext).showLoading()
        })
    }
}
