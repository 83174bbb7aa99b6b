package app.lowcode.form

import android.view.View
import com.norvivex.slm.bean.LowCodeFormRule.Action

/**
 * Applies a form rule's action to one field's view, and puts the field back when the rule no
 * longer holds.
 */
interface FormRuleHandler {
    fun applyAction(view: View, data: Any, action: Action)

    fun resetState(view: View, data: Any, action: Action)
}
