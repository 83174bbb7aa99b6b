/*
 * Shows or hides a QR-code detail view by a form-rule action. Any action type that maps to a state
 * other than HIDDEN shows it, an unmatched type hides it, and reset brings back the bean's visible
 * value. No editable, required or tips handling is done for this field.
 */
package app.form.action

import android.view.View
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCQRCodeBean
import com.norvivex.slm.engine.detail.view.LCDetailsQRCodeView
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState

class QRCodeFieldRule : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        val o = view as LCDetailsQRCodeView
        val bean = item as LCQRCodeBean

        val list = FieldState.values().filter { it.type == action.type }
        val fieldState = if (list.isNotEmpty()) list[0] else FieldState.HIDDEN

        o.visibility = if (fieldState != FieldState.HIDDEN) View.VISIBLE else View.GONE
    }

    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val o = view as LCDetailsQRCodeView
        val bean = item as LCQRCodeBean

        o.visibility = if (bean.visible) View.VISIBLE else View.GONE
    }
}
