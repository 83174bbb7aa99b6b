/*
 * Applies a form rule action to an image field and can undo it. apply turns the action type into a
 * FieldState, shows or hides the SingleImageView, then changes the view's editable or required
 * flag or puts tips on the LCImageBean. reset clears the tips and copies editable, required and
 * visibility back from the bean, so the bean's own flags are the state every reset returns to.
 */
package app.form.action

import android.view.View
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCImageBean
import com.norvivex.slm.view.imageVideo.SingleImageView

class ImageFieldAction : RuleActuator<View, Any> {

    override fun apply(
        view: View,
        bean: Any,
        action: LowCodeFormRule.Action
    ) {
        // Both casts throw ClassCastException if this actuator is given any other view or bean
        // type.
        val singleImageView = view as SingleImageView
        val lowCodeFieldBean = bean as LCImageBean

        // First state whose action type matches, hidden when none does
        val showOrHide = FieldState.values().filter {
            it.type == action.type
        }.firstOrNull() ?: FieldState.HIDDEN

        // Every state except HIDDEN shows the field, so READONLY, EDITABLE, REQUIRED and TIPS make
        // it visible before their own change.
        singleImageView.visibility = when (showOrHide) {
            FieldState.HIDDEN -> View.GONE
            else -> {
                View.VISIBLE
            }
        }

        when (showOrHide) {
            FieldState.HIDDEN -> { // 隐藏

                singleImageView.visibility = View.GONE
            }

            FieldState.READONLY -> { // 锁定
                singleImageView.editable = false
            }
            FieldState.EDITABLE -> { // 解锁
                singleImageView.editable = true
            }
            FieldState.REQUIRED -> { // 必填
                singleImageView.required = true
            }
            FieldState.TIPS -> { // 提示
                // Tips are stored on the bean, not the view; reset sets them back to false and
                // null.
                lowCodeFieldBean.actionTips = true
                lowCodeFieldBean.tipsContent = action.tipsContent

            }
        }
    }

    override fun reset(view: View, bean: Any, action: LowCodeFormRule.Action) {
        val singleImageView = view as SingleImageView
        val lowCodeFieldBean = bean as LCImageBean
        lowCodeFieldBean.actionTips = false
        lowCodeFieldBean.tipsContent = null
        singleImageView.editable = lowCodeFieldBean.editable
        singleImageView.required = lowCodeFieldBean.required
        singleImageView.visibility = if (lowCodeFieldBean.visible) View.VISIBLE else View.GONE

    }
}
