/*
 * Click callback that asks for confirmation before ending an alarm. It shows the app's tip dialog,
 * imported as showConfirmDialog, with the end-alarm question. On confirm, EndAlarmClickAction
 * opens the end-alarm dialog.
 */
package app.ui.application.alarm.details

import android.view.View
import app.ext.getStringRes
import app.ext.showTipDialog as showConfirmDialog
import com.norvivex.slm.R
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordDetailsActivity

class EndAlarmConfirmAction(private val activity: AlarmRecordDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showConfirmDialog(getStringRes(R.string.whether_to_end_the_current_alarm),
            clickConfirm = EndAlarmClickAction(activity))
    }
}
