/*
 * Asks the user to confirm ending an alarm, and only on confirmation creates an EndAlarmDialog for
 * the record and calls its showLoading. A null record id is passed as an empty string.
 */
package app.alarm.repository.adapter

import android.view.View
import com.norvivex.slm.R
import com.norvivex.slm.bean.AlarmRecord
import com.norvivex.slm.ui.application.alarm.list.endAlarm.EndAlarmDialog
import app.ext.showTipDialog as showConfirmDialog
import app.ext.stringOf

class EndAlarmClickListener(private val alarmRecord: AlarmRecord) : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.showConfirmDialog(
            stringOf(R.string.whether_to_end_the_current_alarm),
            clickConfirm = { _ -> EndAlarmDialog(alarmRecord.id.orEmpty(), v.context).showLoading() }
        )
    }
}
