/*
 * Shows or hides a form group for a rule action. No other property changes, and reset makes the
 * group visible no matter what it was before apply.
 */
package app.form.action

import android.view.View
import androidx.core.view.isVisible
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCGroupBean
import com.norvivex.slm.engine.form.view.FormGroupView

class GroupRuleHandler : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        val groupView = view as FormGroupView
        val lcBean = item as LCGroupBean
        // Any action type with no matching state counts as HIDDEN, which hides the whole group.
        val state = FieldState.entries.firstOrNull { action.type == it.type }
            ?: FieldState.HIDDEN

        groupView.isVisible = state != FieldState.HIDDEN
    }

    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val groupView = view as FormGroupView
        val lcBean = item as LCGroupBean
        groupView.isVisible = true
    }
}
