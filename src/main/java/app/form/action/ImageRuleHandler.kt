/*
 * Applies a form rule action to an image-and-video field and reverts it. apply sets visibility
 * from the resolved state, then one more effect: editable, required, or a tip stored on the bean.
 * reset clears the tip and copies editable, required and visible back from the bean.
 */
package app.form.action

import android.view.View
import androidx.core.view.isVisible
import app.form.binding.RuleActuator
import lowcode.rule.validation.FieldState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.LCImageBean
import com.norvivex.slm.view.imageVideo.ImageVideoView

class ImageRuleHandler : RuleActuator<View, Any> {
    override fun apply(view: View, item: Any, action: LowCodeFormRule.Action) {
        // The view must be an ImageVideoView and the item an LCImageBean, or these casts throw
        // ClassCastException.
        val imageView = view as ImageVideoView
        val lcBean = item as LCImageBean
        // For example, a REQUIRED action shows the view and sets required, but leaves editable as
        // it was. An unknown type resolves to HIDDEN.
        val state = FieldState.entries.firstOrNull { action.type == it.type }
            ?: FieldState.HIDDEN
        imageView.isVisible = state != FieldState.HIDDEN
        when (state) {
            FieldState.HIDDEN -> {
                imageView.isVisible = false
            }

            FieldState.READONLY -> {
                imageView.editable = false
            }

            FieldState.EDITABLE -> {
                imageView.editable = true
            }

            FieldState.REQUIRED -> {
                imageView.required = true
            }

            FieldState.TIPS -> {
                lcBean.actionTips = true
                lcBean.tipsContent = action.tipsContent
            }
        }
    }

    override fun reset(view: View, item: Any, action: LowCodeFormRule.Action) {
        val imageView = view as ImageVideoView
        val lcBean = item as LCImageBean
        lcBean.actionTips = false
        lcBean.tipsContent = null
        imageView.editable = lcBean.editable
        imageView.required = lcBean.required
        imageView.isVisible = lcBean.visible
    }
}
