/*
 * Maps form rule actions onto a sequence field shown as a SingleTextView. apply makes the view
 * visible unless the state is HIDDEN, then sets editable, required or the bean's tips; reset
 * restores those from the bean.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCSequenceBean
import com.norvivex.slm.view.singleText.SingleTextView

class SequenceHandler : RuleActuator<SingleTextView, LCSequenceBean> {

    override fun apply(view: SingleTextView, bean: LCSequenceBean, action: LowCodeFormRule.Action) {
        val hidden = FieldState.HIDDEN
        // If no FieldState type matches action.type, getOrElse yields HIDDEN, so the field is
        // taken out of the layout.
        val state = FieldState.values().filter { it.type == action.type }.getOrElse(0) { hidden }
        view.visibility = if (state == hidden) View.GONE else View.VISIBLE
        when (state) {
            FieldState.HIDDEN -> view.visibility = View.GONE
            FieldState.READONLY -> view.editable = false
            FieldState.EDITABLE -> view.editable = true
            FieldState.REQUIRED -> view.required = true
            // TIPS changes only the bean; the view stays visible.
            FieldState.TIPS -> {
                bean.actionTips = true
                bean.tipsContent = action.tipsContent
            }
        }
    }

    override fun reset(view: SingleTextView, bean: LCSequenceBean, action: LowCodeFormRule.Action) {
        bean.actionTips = false
        bean.tipsContent = null
        view.required = bean.required
        view.editable = bean.editable
        view.visibility = if (bean.visible) View.VISIBLE else View.GONE
    }
}
