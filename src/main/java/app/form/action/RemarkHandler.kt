/*
 * Applies form rule actions to a remark TextView, where only visibility changes: apply hides it
 * for HIDDEN and shows it otherwise, and reset returns to the bean's visible flag.
 */
package app.form.action

import android.view.View
import android.widget.TextView
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCRemarkBean

class RemarkHandler : RuleActuator<TextView, LCRemarkBean> {

    override fun apply(view: TextView, bean: LCRemarkBean, action: LowCodeFormRule.Action) {
        val hidden = FieldState.HIDDEN
        // An unmatched action.type falls back to HIDDEN.
        val state = FieldState.values().filter { it.type == action.type }.getOrElse(0) { hidden }
        view.visibility = if (state == hidden) View.GONE else View.VISIBLE
    }

    override fun reset(view: TextView, bean: LCRemarkBean, action: LowCodeFormRule.Action) {
        view.visibility = if (bean.visible) View.VISIBLE else View.GONE
    }

}
