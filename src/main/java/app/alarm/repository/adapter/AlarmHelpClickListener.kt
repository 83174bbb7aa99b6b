/*
 * Starts the repair form through FormQueryHelper, using the clicked view's context.
 */
package app.alarm.repository.adapter

import android.view.View
import app.api.endpoint.FormQueryHelper

class AlarmHelpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        FormQueryHelper.startRepairForm(v.context)
    }
}
