/*
 * Applies a form rule action to a select field whose data is an LCDepartmentBean, and reverts it.
 * apply sets visibility from the resolved state, then one property or the bean's tip. reset
 * restores required, editable and visible from the bean and clears the tip.
 */
package app.form.action

import android.view.View
import androidx.core.view.isVisible
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCDepartmentBean
import com.norvivex.slm.view.select.SelectView

class SelectRuleHandler : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        val lcView = view as SelectView
        val lcBean = item as LCDepartmentBean
        // An action type that matches no state is treated as HIDDEN.
        val state = FieldState.entries.firstOrNull { action.type == it.type }
            ?: FieldState.HIDDEN
        // Every state except HIDDEN makes the view visible first. For example, READONLY both shows
        // the field and locks editing.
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
        val lcView = view as SelectView
        val lcBean = item as LCDepartmentBean
        lcBean.actionTips = false
        lcBean.tipsContent = null
        lcView.required = lcBean.required
        lcView.editable = lcBean.editable
        lcView.isVisible = lcBean.visible
    }
}
