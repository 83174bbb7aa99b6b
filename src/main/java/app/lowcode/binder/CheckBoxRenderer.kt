/*
 * Renders a multi-select checkbox form item on an LCCheckBox view. onBind copies the
 * LCCheckBoxBean's title, flags, direction and options into the view and reports every data change
 * through notifyChanged. applyDataValue ticks the options whose value is in the incoming list.
 * prepare writes the selected values into the bean's submitParams under its fieldName. handle
 * returns true for a visible item that is in tips mode, or that is required with nothing selected,
 * and shows a toast and a hint in that case. Views and beans are cast, so any other type throws
 * ClassCastException.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.ext.getString
import app.form.binding.FormItemDelegate
import app.form.action.CheckBoxRuleHandler
import app.tips.control.TipLimiter
import app.support.outline.text.TextHelper
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCCheckBoxBean
import com.norvivex.slm.view.option.LCCheckBox

/**
 * [FormItemDelegate] 实现类：多选组件（CheckBox 多选框）
 *
 * 职责说明：
 * - [createView]：创建 [LCCheckBox] 视图，支持多选的选项列表展示。
 * - [bind]：将 [LCCheckBoxBean] 的配置（选项列表、方向等）绑定到视图。
 * - [fillValue]：将传入的多选值列表填充到视图，通过比较选项的 value 判断是否勾选。
 * - [collectValue]：收集当前已选选项的值，仅在有选中项时写入提交参数。
 * - [validate]：处理提示类型（Tips）与必填类型（Required）的校验逻辑。
 *
 * @see LCCheckBox 多选框自定义 View
 * @see LCCheckBoxBean 对应的 LowCode 配置 Bean
 */
class CheckBoxRenderer : FormItemDelegate<View, BaseLowCodeBean>(CheckBoxRuleHandler()) {

    override fun onCreateView(context: Context): View {
        return LCCheckBox(context, null, 0)
    }

    override fun onBind(view: View, bean: BaseLowCodeBean) {
        // Both casts throw ClassCastException if this delegate is handed a view or bean of another
        // type.
        val checkBox = view as LCCheckBox
        val item = bean as LCCheckBoxBean
        checkBox.title = item.title
        checkBox.required = item.required
        checkBox.editable = item.editable
        checkBox.direction = item.direction

        checkBox.setOptions(item.items)
        // Any change made in the view is reported for this bean through notifyChanged.
        checkBox.setOnDataChangedListener {
            notifyChanged(item)
        }
    }

    override fun applyDataValue(view: View, bean: BaseLowCodeBean, value: MetadataDataValue?) {
        val checkBox = view as LCCheckBox
        val item = bean as LCCheckBoxBean
        val list = value?.valueCheckbox

        // Each option is first reset to unselected, so stale ticks are cleared. If the value or
        // its checkbox list is null, `continue` skips matching and every option ends up
        // unselected. Example: options a, b, c with list [b] leaves only b ticked.
        val options = checkBox.getOptions()
        for (o in options) {
            o.selected = false
            list ?: continue
            for (v in list) {
                // Matching uses equals against every list entry, so a duplicate entry only sets
                // the same flag again.
                if (o.value == v) {
                    o.selected = true
                }
            }
        }
        checkBox.setOptions(options)
    }

    override fun prepare(view: View, item: BaseLowCodeBean): BaseLowCodeBean {
        val checkBox = view as LCCheckBox
        val bean = item as LCCheckBoxBean
        val params = HashMap<String, Any?>()
        // A selected option with a null value is submitted as an empty string. For example,
        // selections "x" and null give ["x", ""]. A null selectedOptions counts as no selection.
        val selectedValues = checkBox.selectedOptions?.map { it.value ?: "" } ?: emptyList()

        // With nothing selected, the field key is left out rather than sent as an empty list.
        // submitParams is still replaced, so values from an earlier call are dropped.
        if (selectedValues.isNotEmpty()) {
            params[bean.fieldName] = selectedValues
        }
        bean.submitParams = params
        return bean
    }

    // 验证有无填写
    override fun handle(view: View, item: BaseLowCodeBean, showTips: Boolean): Boolean {
        val checkBox = view as LCCheckBox
        val bean = item as LCCheckBoxBean
        when {
            // The tips branch is checked first, so a tips-mode item fails whatever is selected.
            // When the view is not visible, neither branch matches and the item passes.
            checkBox.visibility == View.VISIBLE && bean.actionTips -> {
                val tips = bean.tipsContent
                if (showTips) {
                    // The toast needs showTips, TipLimiter permission and non-empty tips, but the
                    // hint below is shown regardless.
                    if (TipLimiter.canShow() && !tips.isNullOrEmpty()) {
                        TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                    }
                }
                checkBox.showHint(tips)
                return true
            }

            checkBox.visibility == View.VISIBLE && checkBox.required -> {
                val selectedValues = checkBox.selectedOptions?.filter { it.selected } ?: emptyList()
                if (selectedValues.isEmpty()) {
                    val tips = getString(R.string.please_choose) + bean.title
                    if (showTips && TipLimiter.canShow() && !tips.isNullOrEmpty()) {
                        TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                    }
                    checkBox.showHint(tips)
                    return true
                }
            }
        }
        // False means this item passes validation.
        return false
    }
}
