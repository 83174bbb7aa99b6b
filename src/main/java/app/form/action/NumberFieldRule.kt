/*
 * Applies a form-rule action to a numeric field in a NumberTextView and undoes it. apply maps the
 * action type to a FieldState, defaulting to HIDDEN, and sets the view's visibility and one of
 * editable, required or tips. reset clears the tips and restores editable, required and visible
 * from the bean.
 */
package app.form.action

import android.view.View
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCNumberBean
import com.norvivex.slm.view.number.NumberTextView
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState

class NumberFieldRule : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {

        val o = view as NumberTextView
        val bean = item as LCNumberBean

        // For example, an action whose type equals that of FieldState.READONLY leaves the field
        // visible and not editable.
        val list = FieldState.values().filter { it.type == action.type }
        val fieldState = if (list.isNotEmpty()) list[0] else FieldState.HIDDEN
        o.visibility = if (fieldState != FieldState.HIDDEN) View.VISIBLE else View.GONE

        when (fieldState) {
            FieldState.HIDDEN -> {
                view.visibility = View.GONE
            }
            FieldState.READONLY -> {
                o.editable = false
            }
            FieldState.EDITABLE -> {
                o.editable = true
            }
            FieldState.REQUIRED -> {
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

        val o = view as NumberTextView
        val bean = item as LCNumberBean

        bean.actionTips = false
        bean.tipsContent = null

        o.editable = bean.editable

        o.required = bean.required

        // Visibility comes from the bean, not from the action, so a field the action showed is
        // hidden again when the bean's visible is false.
        o.visibility = if (bean.visible) View.VISIBLE else View.GONE

    }
}
