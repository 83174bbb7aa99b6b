/*
 * Opens the alarm details screen when a bound view is clicked. It puts the record's id into the
 * intent under the "AlarmRecordId" extra and starts AlarmRecordDetailsActivity from the clicked
 * view's own context.
 */
package app.equipment.alarm

import android.content.Intent
import android.view.View
import com.norvivex.slm.bean.EquipmentAlarmRecord
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordDetailsActivity

class AlarmDetailsClickListener(val record: EquipmentAlarmRecord) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        val intentContext = view.context
        val id = record.id
        val intent = Intent(intentContext, AlarmRecordDetailsActivity::class.java)
        val tabIndex: Int = AlarmRecordDetailsActivity.DEFAULT_TAB_INDEX
        intent.putExtra("AlarmRecordId", id)
        context.startActivity(intent)
    }
}
