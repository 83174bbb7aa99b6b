/*
 * Applies a form-rule action to a date-time field shown as a SelectView, and undoes it. apply
 * changes the view's visibility, editability or required flag, or sets tips on the bean. reset
 * reads the bean's own required, editable and visible values back onto the view.
 */
package app.form.action

import android.view.View
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import com.norvivex.slm.view.select.SelectView
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState

class DateTimeFieldRule : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        val o = view as SelectView
        val bean = item as LCDateTimeBean

        val list = FieldState.values().filter { it.type == action.type }
        // An action type that matches no FieldState falls back to HIDDEN, so the field is hidden.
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
                // Only the tips fields of the bean change in apply, so the bean's flags stay as
                // the baseline that reset restores.
                bean.actionTips = true
                bean.tipsContent = action.tipsContent
            }
            else -> {}
        }
    }

    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {

        val o = view as SelectView
        val bean = item as LCDateTimeBean

        bean.actionTips = false
        bean.tipsContent = null

        o.required = bean.required

        o.editable = bean.editable

        o.visibility = if (bean.visible) View.VISIBLE else View.GONE

    }
}
