/*
 * Opens the alarm dialog through AlarmDialogHelper, using the context of whichever view was
 * clicked.
 */
package app.alarm.repository.adapter

import app.ui.main.dialog.AlarmDialogHelper
import android.view.View

class AlarmDismissListener : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        AlarmDialogHelper.showDialog(context)
    }
}
