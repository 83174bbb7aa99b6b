/*
 * Applies one form rule action to an address field and can undo it. apply maps the action's type
 * to a FieldState and sets visibility, editability, the required flag or tip text. reset clears
 * the tip and restores required, editable and visible from the bean's own flags. Both methods cast
 * their arguments and throw ClassCastException when given other types.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCAddressBean
import com.norvivex.slm.view.address.AddressView

class AddressRuleActuator : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        val view = view as AddressView
        val item = item as LCAddressBean
        val defaultAction = FieldState.HIDDEN
        // The first FieldState whose type equals action.type is used. An unknown type falls back
        // to HIDDEN, so an unrecognised rule hides the field.
        val targetAction = FieldState.values().filter { it.type == action.type }.run {
            if (isEmpty()) defaultAction else first()
        }
        // Any state other than HIDDEN makes the view visible here first. So READONLY, EDITABLE,
        // REQUIRED and TIPS each bring back a field that an earlier HIDDEN left gone.
        view.visibility = if (targetAction == defaultAction) View.GONE else View.VISIBLE

        when (targetAction) {
            FieldState.HIDDEN -> view.visibility = View.GONE
            FieldState.READONLY -> view.editable = false
            FieldState.EDITABLE -> view.editable = true
            FieldState.REQUIRED -> view.required = true
            FieldState.TIPS -> {
                item.actionTips = true
                item.tipsContent = action.tipsContent
            }
        }
    }

    /**
     * Each branch of apply changes only one property, so this method is what undoes an earlier
     * action. Its values come from the bean, not from the view.
     */
    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val view = view as AddressView
        val item = item as LCAddressBean
        item.actionTips = false
        item.tipsContent = null
        view.required = item.required
        view.editable = item.editable
        view.visibility = if (item.visible) View.VISIBLE else View.GONE
    }
}
