/*
 * Drives a SylaRiaView's visibility from form rule actions; every state but HIDDEN shows it, and
 * reset falls back to the bean's visible flag.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCSylaRiaBean
import com.norvivex.slm.view.sylaRia.SylaRiaView

class SylaRiaHandler : RuleActuator<SylaRiaView, LCSylaRiaBean> {

    override fun apply(view: SylaRiaView, bean: LCSylaRiaBean, action: LowCodeFormRule.Action) {
        val hidden = FieldState.HIDDEN
        // An action.type that matches no FieldState defaults to HIDDEN here.
        val state = FieldState.values().filter { it.type == action.type }.getOrElse(0) { hidden }
        view.visibility = if (state == hidden) View.GONE else View.VISIBLE
    }

    override fun reset(view: SylaRiaView, bean: LCSylaRiaBean, action: LowCodeFormRule.Action) {
        view.visibility = if (bean.visible) View.VISIBLE else View.GONE
    }

}
