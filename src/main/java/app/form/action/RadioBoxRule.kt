/*
 * Applies form rule actions to a radio-box field. apply turns the action's type into a FieldState.
 * It then shows or hides the LCRadioBox and either sets one flag on it or writes tips onto its
 * LCRadioBoxBean. reset restores the view from the bean's own required, editable and visible
 * values and clears the tips. Because apply changes at most one flag, a caller needs reset to undo
 * earlier actions.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean
import com.norvivex.slm.view.option.LCRadioBox

/**
 * 单选组件规则
 */
class RadioBoxRule : RuleActuator<View, Any> {

    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        // These casts throw ClassCastException when the view is not an LCRadioBox or the item is
        // not an LCRadioBoxBean.
        val radioBox = view as LCRadioBox
        val lcBean: BaseLowCodeBean = item as LCRadioBoxBean
        val type = action.type
        val stateList = FieldState.values().filter { it.type == type }
        // If the action type matches no FieldState, the state falls back to HIDDEN, so an unknown
        // type hides the field.
        val state = stateList.firstOrNull() ?: FieldState.HIDDEN
        // Every state but HIDDEN makes the view VISIBLE first, so READONLY, for example, also
        // brings back a field that was gone.
        radioBox.visibility = if (state != FieldState.HIDDEN) View.VISIBLE else View.GONE
        when (state) {
            FieldState.HIDDEN -> {
                radioBox.visibility = View.GONE
            }
            FieldState.READONLY -> {
                radioBox.editable = false
            }
            FieldState.EDITABLE -> {
                radioBox.editable = true
            }
            FieldState.REQUIRED -> {
                radioBox.required = true
            }
            // TIPS writes only to the bean and leaves the view's required and editable flags as
            // they were.
            FieldState.TIPS -> {
                lcBean.actionTips = true
                lcBean.tipsContent = action.tipsContent
            }
        }
    }

    /**
     * Reads nothing from the action, so the result is the same whichever action ran before.
     */
    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val radioBox = view as LCRadioBox
        val lcBean: BaseLowCodeBean = item as LCRadioBoxBean
        lcBean.actionTips = false
        lcBean.tipsContent = null
        radioBox.required = lcBean.required
        radioBox.editable = lcBean.editable
        radioBox.visibility = if (lcBean.visible) View.VISIBLE else View.GONE
    }
}
