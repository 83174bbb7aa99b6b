/*
 * Applies form rule actions to an attachment field and reverts them. apply resolves the action's
 * type to a FieldState and makes the view visible unless that state is HIDDEN. It then either
 * toggles upload, rename and delete together, marks the field required, or stores tip text on the
 * bean. reset clears the tip and copies required, editable and visible from the bean back to the
 * view.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCAttachmentBean
import com.norvivex.slm.view.attachment.AttachmentView

class AttachmentRuleActuator : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        val view = view as AttachmentView
        val item = item as LCAttachmentBean
        val defaultAction = FieldState.HIDDEN
        // An unmatched type defaults to HIDDEN. If several states match, the first in enum order
        // is taken.
        val targetAction = FieldState.values().filter { it.type == action.type }.run {
            if (isEmpty()) defaultAction else first()
        }
        view.visibility = if (targetAction == defaultAction) View.GONE else View.VISIBLE

        when (targetAction) {
            FieldState.HIDDEN -> view.visibility = View.GONE
            // Read-only here means no uploading, renaming or deleting. These three flags are set
            // together in every branch that touches them.
            FieldState.READONLY -> {
                view.upload = false
                view.showRename = false
                view.showDelete = false
            }
            FieldState.EDITABLE -> {
                view.upload = true
                view.showRename = true
                view.showDelete = true
            }
            FieldState.REQUIRED -> view.required = true
            FieldState.TIPS -> {
                item.actionTips = true
                item.tipsContent = action.tipsContent
            }
        }
    }

    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val view = view as AttachmentView
        val item = item as LCAttachmentBean
        item.actionTips = false
        item.tipsContent = null
        view.required = item.required
        // The bean's single editable flag drives all three controls, matching the READONLY and
        // EDITABLE branches of apply.
        view.upload = item.editable
        view.showRename = item.editable
        view.showDelete = item.editable
        view.visibility = if (item.visible) View.VISIBLE else View.GONE
    }
}
