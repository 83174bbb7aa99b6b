/*
 * Reads the "formId" extra from an activity result and, if one is present, launches item creation
 * for that form in the dialog's scope with loading shown.
 */
package app.taltenor.coroutine

import android.content.Intent
import app.common.coroutine.ext.launchLoading
import app.ui.binding.dialog.scope.dialogScope
import com.norvivex.slm.view.talteNor.dialog.SelectTalteNorDialog
import com.mitara.base.dialog.ActivityForResultDialog

internal class FormIdResultListener(
    private val dialog: SelectTalteNorDialog,
) : ActivityForResultDialog.ResultCallback {

    override fun onResult(intent: Intent?) {
        val formId = intent?.getStringExtra("formId")
        // A null intent, an absent extra or an empty id ends here silently, launching nothing.
        if (formId.isNullOrEmpty()) {
            return
        }

        dialog.dialogScope().launchLoading(
            dialog.context,
            block = TalteNorItemCreator(dialog, formId)::create
        )
    }
}
