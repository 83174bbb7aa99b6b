/*
 * Applies a form-rule action to a multi-line text field in a MultipleTextView and reverts it. The
 * action's type picks a FieldState. apply then sets visibility and one flag on the view, or the
 * tips text on the bean, while reset puts the view back to the bean's required, editable and
 * visible values.
 */
package app.form.action

import android.view.View
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCMultipleTextBean
import com.norvivex.slm.view.multipleText.MultipleTextView
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState

class MultipleTextFieldRule : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {

        val o = view as MultipleTextView
        val bean = item as LCMultipleTextBean

        val list = FieldState.values().filter { it.type == action.type }
        val fieldState = if (list.isNotEmpty()) list[0] else FieldState.HIDDEN
        o.visibility = if (fieldState != FieldState.HIDDEN) View.VISIBLE else View.GONE

        when (fieldState) {
            FieldState.HIDDEN -> {
                view.visibility = View.GONE
            }
            // Any FieldState not listed in this when falls to the empty else branch and changes
            // only visibility.
            FieldState.READONLY -> {
                o.editable = false
            }
            FieldState.EDITABLE -> {
                o.editable = true
            }
            FieldState.REQUIRED -> {
                // This only ever sets required to true; clearing it again is left to reset.
                o.required = true
            }
            FieldState.TIPS -> {
                bean.actionTips = true
                bean.tipsContent = action.tipsContent
            }
            else -> {}
        }
    }

    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val o = view as MultipleTextView
        val bean = item as LCMultipleTextBean

        bean.actionTips = false
        bean.tipsContent = null

        o.required = bean.required

        o.editable = bean.editable

        o.visibility = if (bean.visible) View.VISIBLE else View.GONE

    }
}
