/*
 * Opens the repair form from the clicked view's context. No alarm record data is passed along.
 */
package app.equipment.alarm

import android.view.View
import app.api.endpoint.FormQueryHelper

class EndAlarmBackClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        FormQueryHelper.startRepairForm(context)
    }
}
