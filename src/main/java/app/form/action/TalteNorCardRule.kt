/*
 * Applies form rule actions to a linked-form card field. apply turns the action type into a
 * FieldState and shows or hides the TalteNorCardView. It then sets one of its flags or writes tips
 * onto its LCTalteNorBean. reset restores required, editable and visible from the bean and clears
 * the tips. A flag that apply sets stays until reset, because apply never clears one.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.view.talteNor.TalteNorCardView

/**
 * 关联表单[卡片]组件规则
 */
class TalteNorCardRule : RuleActuator<View, Any> {

    /**
     * Throws ClassCastException unless view is a TalteNorCardView and item an
     * LCTalteNorBean.
     */
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        val relationView = view as TalteNorCardView
        // The bean is typed as BaseLowCodeBean here, which is where the tips fields written below
        // live.
        val lcBean: BaseLowCodeBean = item as LCTalteNorBean
        val type = action.type
        val stateList = FieldState.values().filter { it.type == type }
        // An action type matching no FieldState defaults to HIDDEN, so an unknown type removes the
        // card from layout.
        val state = stateList.firstOrNull() ?: FieldState.HIDDEN
        // Every non-HIDDEN state shows the card first, so READONLY on a gone card makes it visible
        // and read-only.
        relationView.visibility = if (state != FieldState.HIDDEN) View.VISIBLE else View.GONE
        when (state) {
            FieldState.HIDDEN -> {
                relationView.visibility = View.GONE
            }
            FieldState.READONLY -> {
                relationView.editable = false
            }
            FieldState.EDITABLE -> {
                relationView.editable = true
            }
            FieldState.REQUIRED -> {
                relationView.required = true
            }
            // TIPS changes only the bean; the card's required and editable flags keep their
            // earlier values.
            FieldState.TIPS -> {
                lcBean.actionTips = true
                lcBean.tipsContent = action.tipsContent
            }
        }
    }

    /**
     * Casts the same way as apply, then rebuilds every flag from the bean, so this undoes any
     * sequence of earlier actions.
     */
    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val relationView = view as TalteNorCardView
        val lcBean: BaseLowCodeBean = item as LCTalteNorBean
        lcBean.actionTips = false
        lcBean.tipsContent = null
        relationView.required = lcBean.required
        relationView.editable = lcBean.editable
        relationView.visibility = if (lcBean.visible) View.VISIBLE else View.GONE
    }
}
