/*
 * Applies form rule actions to a signature select view through visibility alone; reset reads
 * visibility back from the bean's visible flag.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCSignBean
import com.norvivex.slm.view.signature.SignSelectView

class SignSelectHandler : RuleActuator<SignSelectView, LCSignBean> {

    override fun apply(view: SignSelectView, bean: LCSignBean, action: LowCodeFormRule.Action) {
        val hidden = FieldState.HIDDEN
        // The first FieldState matching action.type is used; if there is none, HIDDEN is used and
        // the view becomes GONE.
        val state = FieldState.values().filter { it.type == action.type }.getOrElse(0) { hidden }
        view.visibility = if (state == hidden) View.GONE else View.VISIBLE
    }

    override fun reset(view: SignSelectView, bean: LCSignBean, action: LowCodeFormRule.Action) {
        view.visibility = if (bean.visible) View.VISIBLE else View.GONE
    }

}
