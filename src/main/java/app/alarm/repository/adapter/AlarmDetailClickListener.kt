/*
 * Opens the alarm record details screen when a row is tapped, putting the bound record's id into
 * the intent as the "AlarmRecordId" extra and starting it from the clicked view's context.
 */
package app.alarm.repository.adapter

import android.content.Intent
import android.view.View
import com.norvivex.slm.bean.AlarmRecord
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordDetailsActivity

class AlarmDetailClickListener(private val alarmRecord: AlarmRecord) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(v.context, AlarmRecordDetailsActivity::class.java)
        intent.putExtra("AlarmRecordId", alarmRecord.id)
        v.context.startActivity(intent)
    }
}
