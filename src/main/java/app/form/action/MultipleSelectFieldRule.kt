/*
 * Applies a form-rule action to a multiple-select field in a SelectView and reverts it. apply
 * turns the action type into a FieldState that drives visibility plus one of editable, required or
 * tips. reset clears the tips and copies the bean's required, editable and visible flags back to
 * the view.
 */
package app.form.action

import android.view.View
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean
import com.norvivex.slm.view.select.SelectView
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState

class MultipleSelectFieldRule : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {

        val o = view as SelectView
        val bean = item as LCMultipleSelectBean

        val list = FieldState.values().filter {
            it.type == action.type
        }

        val fieldState = if (list.isNotEmpty()) list[0] else FieldState.HIDDEN

        // Every state except HIDDEN makes the view visible first, so READONLY or REQUIRED also
        // reveal a field that was hidden.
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
        val o = view as SelectView
        val bean = item as LCMultipleSelectBean

        // Tips are cleared on every reset, whatever state the action applied.
        bean.actionTips = false
        bean.tipsContent = null

        o.required = bean.required

        o.editable = bean.editable

        o.visibility = if (bean.visible) View.VISIBLE else View.GONE

    }
}
