/*
 * Top-level click lambda that starts the repair form through FormQueryHelper, using the clicked
 * view's context.
 */
package app.ui.application.alarm.details

import android.view.View
import app.api.endpoint.FormQueryHelper

val OpenRepairFormClickAction: (View) -> Unit = { it: View ->
        FormQueryHelper.startRepairForm(it.context) }
