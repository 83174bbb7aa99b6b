/*
 * Applies form rule actions to a single-line text field. apply looks up the FieldState whose type
 * equals the action type and shows or hides the SingleTextView. It then sets editable or required
 * on the view, or writes tips onto its LCSingleTextBean. reset returns the view to the bean's
 * required, editable and visible values and clears the tips. Because apply never clears a flag it
 * did not set, reset comes before re-applying.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSingleTextBean
import com.norvivex.slm.view.singleText.SingleTextView

/**
 * 单行文本框组件规则
 */
class SingleTextRule : RuleActuator<View, Any> {

    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        // These casts throw ClassCastException unless the view is a SingleTextView and the item an
        // LCSingleTextBean.
        val textView = view as SingleTextView
        val lcBean: BaseLowCodeBean = item as LCSingleTextBean
        val type = action.type
        val stateList = FieldState.values().filter { it.type == type }
        // The first matching FieldState wins; with none, HIDDEN is used, so the text field goes
        // GONE.
        val state = stateList.firstOrNull() ?: FieldState.HIDDEN
        // Because visibility is set before the branch, any state other than HIDDEN also shows a
        // previously hidden field.
        textView.visibility = if (state != FieldState.HIDDEN) View.VISIBLE else View.GONE
        when (state) {
            FieldState.HIDDEN -> {
                textView.visibility = View.GONE
            }
            FieldState.READONLY -> {
                textView.editable = false
            }
            FieldState.EDITABLE -> {
                textView.editable = true
            }
            FieldState.REQUIRED -> {
                // Only required changes here; editable keeps its current value.
                textView.required = true
            }
            FieldState.TIPS -> {
                lcBean.actionTips = true
                lcBean.tipsContent = action.tipsContent
            }
        }
    }

    /**
     * Builds every value from the bean, so it undoes all actions applied since the last reset.
     */
    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val textView = view as SingleTextView
        val lcBean: BaseLowCodeBean = item as LCSingleTextBean
        lcBean.actionTips = false
        lcBean.tipsContent = null
        textView.required = lcBean.required
        textView.editable = lcBean.editable
        textView.visibility = if (lcBean.visible) View.VISIBLE else View.GONE
    }
}
