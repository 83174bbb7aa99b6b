/*
 * On click, asks the user to confirm ending the current alarm, and hands the record and the
 * clicked view to AlarmEndConfirmAction.
 */
package app.alarm.repository.adapter

import app.ext.getStringRes
import app.ext.showTipDialog as showConfirmDialog
import android.view.View
import com.norvivex.slm.R
import com.norvivex.slm.bean.AlarmRecord

class AlarmEndListener(val record: AlarmRecord) : View.OnClickListener {

    override fun onClick(v: View) {
        v.context.showConfirmDialog(
            getStringRes(R.string.whether_to_end_the_current_alarm),
            action = AlarmEndConfirmAction(record, v)
        )
    }
}
