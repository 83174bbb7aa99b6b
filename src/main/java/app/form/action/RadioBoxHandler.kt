/*
 * Turns a form rule action into state on a radio stage field. apply shows the view unless the
 * state is HIDDEN, then sets one flag on the view or the tips on the bean; reset rebuilds
 * visibility, editable, required and tips from the bean.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean
import com.norvivex.slm.view.progress.RadioStageView

class RadioBoxHandler : RuleActuator<RadioStageView, LCRadioBoxBean> {

    override fun apply(view: RadioStageView, bean: LCRadioBoxBean, action: LowCodeFormRule.Action) {
        val hidden = FieldState.HIDDEN
        // Takes the first FieldState whose type equals action.type; if none matches, it falls back
        // to HIDDEN, which hides the field.
        val state = FieldState.values().filter { it.type == action.type }.getOrElse(0) { hidden }
        view.visibility = if (state == hidden) View.GONE else View.VISIBLE
        when (state) {
            FieldState.HIDDEN -> view.visibility = View.GONE
            FieldState.READONLY -> view.editable = false
            FieldState.EDITABLE -> view.editable = true
            FieldState.REQUIRED -> view.required = true
            FieldState.TIPS -> {
                bean.actionTips = true
                bean.tipsContent = action.tipsContent
            }
        }
    }

    /**
     * apply never clears what it set, so this method restores the bean's own values.
     */
    override fun reset(view: RadioStageView, bean: LCRadioBoxBean, action: LowCodeFormRule.Action) {
        bean.actionTips = false
        bean.tipsContent = null
        view.required = bean.required
        view.editable = bean.editable
        view.visibility = if (bean.visible) View.VISIBLE else View.GONE
    }

}
