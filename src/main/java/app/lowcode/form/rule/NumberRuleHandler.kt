/*
 * Applies form-rule actions to a number field and undoes them. applyAction maps the action's type
 * to a FieldAction and changes the NumberTextView's visibility, editable or required state; for
 * TIPS it stores tip data on the LCNumberBean instead. resetState clears the tip data and restores
 * the view from the bean's own editable, required and visible flags, which reverses each change
 * applyAction makes.
 */
package app.lowcode.form.rule

import android.view.View
import com.norvivex.slm.bean.LowCodeFormRule.Action
import com.norvivex.slm.bean.lowCode.LCNumberBean
import com.norvivex.slm.view.number.NumberTextView
import java.util.ArrayList
import app.lowcode.form.FormRuleHandler
import app.lowcode.action.FieldAction

// 数字组件规则处理器
class NumberRuleHandler : FormRuleHandler {

    override fun applyAction(view: View, data: Any, action: Action) {
        val numberTextView = view as NumberTextView
        val item = data as LCNumberBean

        // Unknown action types fall back to hiding the field
        val type = action.type
        // Collects every enum entry that has this type, but only the first one, in declaration
        // order, is used below.
        val matched = ArrayList<FieldAction>()
        for (fieldAction in FieldAction.values()) {
            if (fieldAction.type == type) {
                matched.add(fieldAction)
            }
        }

        when (if (matched.isEmpty()) FieldAction.HIDDEN else matched[0]) {
            FieldAction.HIDDEN -> {
                // 应用隐藏行为
                numberTextView.visibility = View.GONE
            }
            FieldAction.EDITABLE -> {
                // 应用可编辑行为
                numberTextView.editable = true
            }
            FieldAction.READABLE -> {
                // 应用只读行为
                numberTextView.editable = false
            }
            FieldAction.REQUIRED -> {
                // 应用必填行为
                numberTextView.required = true
            }
            FieldAction.TIPS -> {
                // 应用提示行为
                item.actionTips = true
                // TIPS changes only the bean, not the view, and resetState clears both of these
                // fields.
                item.tipsContent = action.tipsContent
            }
        }
    }

    override fun resetState(view: View, data: Any, action: Action) {
        val numberTextView = view as NumberTextView
        val item = data as LCNumberBean

        item.actionTips = false
        item.tipsContent = null

        numberTextView.editable = item.editable
        numberTextView.required = item.required
        // A bean that is not visible maps to GONE rather than INVISIBLE, so the field takes no
        // space.
        numberTextView.visibility = if (item.visible) View.VISIBLE else View.GONE
    }
}
