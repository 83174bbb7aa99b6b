/*
 * Shows or hides a grid row for a form rule action. Only visibility changes, and reset always
 * shows the row again, whatever it was before apply.
 */
package app.form.action

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCGridBean

class GridRuleHandler : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        val gridView = view as LinearLayout
        val lcBean = item as LCGridBean
        // Action types that match no state default to HIDDEN, so the row is hidden.
        val state = FieldState.entries.firstOrNull { action.type == it.type }
            ?: FieldState.HIDDEN

        gridView.isVisible = state != FieldState.HIDDEN
    }

    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val gridView = view as LinearLayout
        val lcBean = item as LCGridBean
        gridView.isVisible = true
    }
}
