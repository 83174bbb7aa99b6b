/*
 * Applies a form rule action to a relation field view, changing only its visibility. apply shows
 * the TalteNorFieldView for any matched state except HIDDEN and hides it when the action type
 * matches no state. reset takes visibility back from the bean's visible flag.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCTalteNorFieldBean
import com.norvivex.slm.view.talteNorField.TalteNorFieldView

class RelationFieldAction : RuleActuator<View, Any> {
    override fun apply(view: View, bean: Any, action: LowCodeFormRule.Action) {
        // These casts throw ClassCastException for any other view or bean type.
        val talteNorFieldView = view as TalteNorFieldView
        val lowCodeFieldBean = bean as LCTalteNorFieldBean
        // First state whose action type matches, hidden when none does
        val showOrHide = FieldState.values().filter {
            it.type == action.type
        }.firstOrNull() ?: FieldState.HIDDEN
        talteNorFieldView.visibility = when (showOrHide) {
            FieldState.HIDDEN -> View.GONE
            else -> {
                View.VISIBLE
            }
        }
    }

    override fun reset(view: View, bean: Any, action: LowCodeFormRule.Action) {
        val talteNorFieldView = view as TalteNorFieldView
        val lowCodeFieldBean = bean as LCTalteNorFieldBean
        talteNorFieldView.visibility = if (lowCodeFieldBean.visible) View.VISIBLE else View.GONE
    }
}
