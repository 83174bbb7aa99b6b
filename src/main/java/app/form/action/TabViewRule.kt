/*
 * Applies form rule actions to a FormTabView by visibility alone. apply hides the tab for HIDDEN,
 * or for an action type with no FieldState, and shows it for any other state. reset always makes
 * the tab visible.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCTabBean
import com.norvivex.slm.engine.form.view.FormTabView

/**
 * 标签组件规则
 */
class TabViewRule : RuleActuator<View, Any> {

    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        val tabView = view as FormTabView
        // This cast throws ClassCastException for an item that is not an LCTabBean.
        val lcBean = item as LCTabBean
        val type = action.type
        val stateList = FieldState.values().filter { it.type == type }
        // READONLY, EDITABLE, REQUIRED and TIPS have no tab-specific effect beyond making the tab
        // visible.
        val state = stateList.firstOrNull() ?: FieldState.HIDDEN
        tabView.visibility = if (state != FieldState.HIDDEN) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the other rules, this ignores the bean's visible flag.
     */
    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val tabView = view as FormTabView
        val lcBean = item as LCTabBean
        // 标签组件重置时，直接设置可见
        tabView.visibility = View.VISIBLE
    }
}
