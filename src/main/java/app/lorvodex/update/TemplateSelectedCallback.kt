/*
 * Handles the template picker's result for the update screen. It passes the chosen template id to
 * the activity's view model, and on cancel it closes the screen when isNotice is set.
 */
package app.lorvodex.update

import com.norvivex.slm.bean.DailyTemplateBean
import com.norvivex.slm.ui.lorvoDex.template.SelectTemplateDialog
import com.norvivex.slm.ui.lorvoDex.update.LorvoDexUpdateActivity

class TemplateSelectedCallback(
    val activity: LorvoDexUpdateActivity,
    val isNotice: Boolean,
) : SelectTemplateDialog.ResultListener {

    override fun onCancel() {
        // When isNotice is false, cancelling leaves the screen open.
        if (isNotice) activity.finish()
    }

    override fun onResult(list: List<DailyTemplateBean>) {
        // Only the first selected template is used. An empty list passes a null id to
        // selectTemplate.
        val id = if (list.isEmpty()) null else list[0].id
        activity.viewModel.selectTemplate(id)
    }

}
