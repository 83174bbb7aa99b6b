/*
 * Applies form rule actions to a star-rating field. apply maps the action type to a FieldState,
 * sets the RateStarView's visibility, and then changes either one view flag or the tips on its
 * LCRateBean. reset rebuilds required, editable and visible from the bean and clears the tips.
 * Successive apply calls pile up their flags until reset runs.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCRateBean
import com.norvivex.slm.view.rate.RateStarView

/**
 * 评分[五角星]组件规则
 */
class RateStarRule : RuleActuator<View, Any> {

    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        // These casts throw ClassCastException unless the view is a RateStarView and the item an
        // LCRateBean.
        val starView = view as RateStarView
        val lcBean: BaseLowCodeBean = item as LCRateBean
        val type = action.type
        val stateList = FieldState.values().filter { it.type == type }
        // With no matching FieldState the state becomes HIDDEN, so a type outside the enum hides
        // the stars.
        val state = stateList.firstOrNull() ?: FieldState.HIDDEN
        // Any non-HIDDEN state shows the view before the branch below, so EDITABLE on a gone field
        // makes it visible and editable.
        starView.visibility = if (state != FieldState.HIDDEN) View.VISIBLE else View.GONE
        when (state) {
            FieldState.HIDDEN -> {
                starView.visibility = View.GONE
            }
            FieldState.READONLY -> {
                starView.editable = false
            }
            FieldState.EDITABLE -> {
                starView.editable = true
            }
            FieldState.REQUIRED -> {
                // REQUIRED sets only required, so an earlier READONLY stays in force.
                starView.required = true
            }
            FieldState.TIPS -> {
                lcBean.actionTips = true
                lcBean.tipsContent = action.tipsContent
            }
        }
    }

    /**
     * Every value comes from the bean, so stacked actions are all undone here.
     */
    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val starView = view as RateStarView
        val lcBean: BaseLowCodeBean = item as LCRateBean
        lcBean.actionTips = false
        lcBean.tipsContent = null
        starView.required = lcBean.required
        starView.editable = lcBean.editable
        starView.visibility = if (lcBean.visible) View.VISIBLE else View.GONE
    }
}
