/*
 * Applies form rule actions to an LCTalteNorBean field in a SelectView. apply shows the view
 * unless the state is HIDDEN, then sets editable, required or the bean's tips; reset restores
 * these from the bean.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.view.select.SelectView

class TalteNorSelectHandler : RuleActuator<SelectView, LCTalteNorBean> {

    override fun apply(view: SelectView, bean: LCTalteNorBean, action: LowCodeFormRule.Action) {
        val hidden = FieldState.HIDDEN
        // Unmatched types default to HIDDEN through getOrElse(0).
        val state = FieldState.values().filter { it.type == action.type }.getOrElse(0) { hidden }
        view.visibility = if (state == hidden) View.GONE else View.VISIBLE
        when (state) {
            FieldState.HIDDEN -> view.visibility = View.GONE
            // READONLY and EDITABLE only toggle editable, and a later REQUIRED keeps that value;
            // only reset puts it back.
            FieldState.READONLY -> view.editable = false
            FieldState.EDITABLE -> view.editable = true
            FieldState.REQUIRED -> view.required = true
            FieldState.TIPS -> {
                bean.actionTips = true
                bean.tipsContent = action.tipsContent
            }
        }
    }

    override fun reset(view: SelectView, bean: LCTalteNorBean, action: LowCodeFormRule.Action) {
        bean.actionTips = false
        bean.tipsContent = null
        view.required = bean.required
        view.editable = bean.editable
        view.visibility = if (bean.visible) View.VISIBLE else View.GONE
    }
}
