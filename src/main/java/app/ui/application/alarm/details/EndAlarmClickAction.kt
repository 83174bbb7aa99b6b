/*
 * Click callback that opens EndAlarmDialog for the activity's alarm record. It uses the clicked
 * view's context and passes an empty string when alarmRecordId is null.
 */
package app.ui.application.alarm.details

import android.view.View
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordDetailsActivity
import com.norvivex.slm.ui.application.alarm.list.endAlarm.EndAlarmDialog

class EndAlarmClickAction(private val activity: AlarmRecordDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EndAlarmDialog(activity.alarmRecordId.orEmpty(), view.context).show()
    }
}
