/*
 * Applies a form rule action to a checkbox field and reverts it. apply maps the action type to a
 * field state, then changes visibility plus one property of the view, or the tip on the bean.
 * reset puts the view back to the bean's own required, editable and visible values.
 */
package app.form.action

import android.view.View
import androidx.core.view.isVisible
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCCheckBoxBean
import com.norvivex.slm.view.option.LCCheckBox

class CheckBoxRuleHandler : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        val lcView = view as LCCheckBox
        val lcBean = item as LCCheckBoxBean
        // An action type that matches no state falls back to HIDDEN, so an unknown rule hides the
        // field.
        val state = FieldState.entries.firstOrNull { action.type == it.type }
            ?: FieldState.HIDDEN
        lcView.isVisible = state != FieldState.HIDDEN
        when (state) {
            FieldState.HIDDEN -> {
                lcView.isVisible = false
            }

            FieldState.READONLY -> {
                lcView.editable = false
            }

            FieldState.EDITABLE -> {
                lcView.editable = true
            }

            FieldState.REQUIRED -> {
                lcView.required = true
            }

            FieldState.TIPS -> {
                lcBean.actionTips = true
                lcBean.tipsContent = action.tipsContent
            }
        }
    }

    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val lcView = view as LCCheckBox
        val lcBean = item as LCCheckBoxBean
        // Tips are kept on the bean, so they are cleared here rather than on the view.
        lcBean.actionTips = false
        lcBean.tipsContent = null
        lcView.required = lcBean.required
        lcView.editable = lcBean.editable
        lcView.isVisible = lcBean.visible
    }
}
