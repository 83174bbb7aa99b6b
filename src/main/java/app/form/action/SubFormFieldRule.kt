/*
 * Applies a form-rule action to a sub-form in a FormSubFormView and reverts it. The first
 * FieldState matching the action type, or HIDDEN when none does, sets visibility and then
 * editable, required or the bean's tips. reset undoes these from the bean's required, editable and
 * visible flags.
 */
package app.form.action

import android.view.View
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.engine.form.view.FormSubFormView
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState

class SubFormFieldRule : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {

        val o = view as FormSubFormView
        val bean = item as LCSubFromBean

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
                // Copies the action's tips text onto the bean; reset sets it back to null.
                bean.tipsContent = action.tipsContent
            }
            else -> {}
        }
    }

    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        // Throws ClassCastException if the view or item is not of the sub-form types, as in apply.
        val o = view as FormSubFormView
        val bean = item as LCSubFromBean

        bean.actionTips = false
        bean.tipsContent = null

        o.required = bean.required

        o.editable = bean.editable

        o.visibility = if (bean.visible) View.VISIBLE else View.GONE

    }
}
