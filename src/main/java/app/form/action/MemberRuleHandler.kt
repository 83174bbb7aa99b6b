/*
 * Applies a form rule action to a member field and reverts it. apply resolves a field state from
 * the action type and shows the view unless the state is HIDDEN. It then sets editable, required,
 * or the bean's tip. reset undoes all of these from the bean's stored values.
 */
package app.form.action

import android.view.View
import androidx.core.view.isVisible
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.view.member.MemberView

class MemberRuleHandler : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        val lcView = view as MemberView
        val lcBean = item as LCMemberBean
        // Types that match no state fall back to HIDDEN, so an unknown action hides the field.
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
        val lcView = view as MemberView
        val lcBean = item as LCMemberBean
        // The tip flag and text are cleared on every reset, even when the action being undone was
        // not TIPS.
        lcBean.actionTips = false
        lcBean.tipsContent = null
        lcView.editable = lcBean.editable
        lcView.required = lcBean.required
        lcView.isVisible = lcBean.visible
    }
}
