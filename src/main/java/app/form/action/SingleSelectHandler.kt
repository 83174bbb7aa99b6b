/*
 * Applies form rule actions to a single-select field. The state picked from the action's type
 * drives visibility first, then one of editable, required or the bean's tips. reset undoes these
 * from the bean's stored settings.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.view.select.SelectView

class SingleSelectHandler : RuleActuator<SelectView, LCSingleSelectBean> {

    override fun apply(view: SelectView, bean: LCSingleSelectBean, action: LowCodeFormRule.Action) {
        val hidden = FieldState.HIDDEN
        val state = FieldState.values().filter { it.type == action.type }.getOrElse(0) { hidden }
        // Any state other than HIDDEN makes the view visible, so READONLY, for example, also shows
        // a field that was hidden before.
        view.visibility = if (state == hidden) View.GONE else View.VISIBLE
        when (state) {
            FieldState.HIDDEN -> view.visibility = View.GONE
            FieldState.READONLY -> view.editable = false
            FieldState.EDITABLE -> view.editable = true
            FieldState.REQUIRED -> view.required = true
            FieldState.TIPS -> {
                bean.actionTips = true
                bean.tipsContent = action.tipsContent
            }
        }
    }

    override fun reset(view: SelectView, bean: LCSingleSelectBean, action: LowCodeFormRule.Action) {
        // Both tip fields are cleared, so the bean carries no tip from an earlier apply.
        bean.actionTips = false
        bean.tipsContent = null
        view.required = bean.required
        view.editable = bean.editable
        view.visibility = if (bean.visible) View.VISIBLE else View.GONE
    }
}
