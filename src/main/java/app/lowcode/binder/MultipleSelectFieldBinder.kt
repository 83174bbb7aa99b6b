/*
 * Binds a multiple-choice form field to a SelectView. onBind shows the bean's preselected items
 * and opens a bottom multi-select dialog on click. handle validates the field before submit,
 * prepare puts the chosen values into the bean's submit parameters, and applyDataValue redisplays
 * values loaded from stored data. The list held in the view's otherValue links these steps: the
 * dialog starts from it and prepare submits it.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.config.AppConfig
import app.ext.getStringRes
import app.ext.joinWith as joinWithSeparator
import app.form.binding.FormItemDelegate
import app.form.action.MultipleSelectFieldRule
import app.support.outline.text.TextHelper
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean
import com.norvivex.slm.dialog.bottom.PullMultipleSelectDialog
import com.norvivex.slm.view.select.SelectView

/*
  多项选择字段
* */
class MultipleSelectFieldBinder : FormItemDelegate<View, BaseLowCodeBean>(MultipleSelectFieldRule()) {

    override fun onCreateView(context: Context): View = SelectView(context)

    override fun onBind(view: View, bean: BaseLowCodeBean) {
        view as SelectView
        bean as LCMultipleSelectBean
        view.title = bean.title
        view.hint = bean.hint
        view.required = bean.required
        view.editable = bean.editable
        // A null items list leaves dialogSelectItems null, so no text is set here and the dialog
        // opens with null items.
        val dialogSelectItems = bean.items?.map {
            DialogBottomItem(it.name, it.value).apply { select = it.select }
        }
        if (!dialogSelectItems.isNullOrEmpty()) {
            val selectedItems = dialogSelectItems.filter { it.select }
            // Example: items A (selected), B, C (selected) give the text "A，C" and the values [a,
            // c]; with nothing selected the text is empty.
            view.setTextWithValue(selectedItems.joinWithSeparator("\uff0c") { it.text },selectedItems.map { it.value })
        }
        view.setOnClickBlock {
            // The dialog is seeded from the view's current values rather than the bean's select
            // flags, so choices made after binding stay checked; non-list or null entries are
            // dropped.
            val selectedValues = ArrayList<Any>()
            val otherValue = view.otherValue
            if (otherValue is List<*>) {
                selectedValues.addAll(otherValue.filterIsInstance<Any>())
            }
            PullMultipleSelectDialog<Any>(view.context).apply {
                this.items = dialogSelectItems?.toMutableList()
                this.selectedValues.clear()
                this.selectedValues.addAll(selectedValues)
                setItemClickListener(MultipleSelectCallback(view, this@MultipleSelectFieldBinder, bean))
            }.show()
        }
    }

    override fun handle(view: View, item: BaseLowCodeBean, toast:Boolean): Boolean {
        var hasError = false
        view as SelectView
        item as LCMultipleSelectBean
        // Only the first matching branch runs, so a pending action tip skips the required check.
        when {
            // 错误提示
            view.isVisible && item.actionTips -> {
                if (toast) {
                    val tips = item.tipsContent
                    if (AppConfig.canShowToast() && !tips.isNullOrEmpty()) {
                        TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                    }
                }
                view.showError(item.tipsContent)
                hasError = true
            }            // 必选校验
            view.isVisible && view.required -> {
                // Required means non-empty displayed text, not a non-empty value list.
                if (view.text.isNullOrEmpty()) {
                    getStringRes(R.string.please_choose).plus(item.title).also { tips ->
                        if (toast && AppConfig.canShowToast() && !tips.isNullOrEmpty()) {
                            TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                        }
                        view.showError(tips)
                    }
                    // 有错误就阻止提交
                    hasError = true
                }
            }
        }
        return hasError
    }

    override fun prepare(view: View,item: BaseLowCodeBean): BaseLowCodeBean {
        view as SelectView
        item as LCMultipleSelectBean
        val submitParams = hashMapOf<String, Any>()
        val legalValues = ArrayList<Any>()
        view.otherValue.let { value ->
            if (value is List<*>) {//这类多选的字段
                legalValues.addAll(value.filterIsInstance<Any>())
            }
        }
        // When nothing is chosen the field name is left out, but submitParams is still replaced
        // with an empty map.
        if (legalValues.isNotEmpty()) {
            submitParams[item.fieldName] = legalValues
        }
        item.submitParams = submitParams
        return item
    }

    override fun applyDataValue(view: View, bean: BaseLowCodeBean, value: MetadataDataValue?) {
        view as SelectView
        bean as LCMultipleSelectBean
        // Incoming values with no matching bean item are dropped, and the order follows the
        // incoming values. Example: values [b, x] with items a and b give the text "B" and the
        // values [b]; a null or empty value clears the display.
        val items = value?.valueMultipleSelect?.let { values ->
            if (values.isEmpty()) {
                emptyList()
            } else {
                val tmp = mutableListOf<LCMultipleSelectBean.Item>()
                values.forEach {value ->
                    bean.items?.find { it.value == value }?.also { item ->
                        tmp.add(item)
                    }
                }
                tmp
            }
        } ?: emptyList()
        view.setTextWithValue(items.joinWithSeparator("\uff0c", SelectItemNameMapper), items.map { it.value })
    }

}

private val SelectItemNameMapper : (LCMultipleSelectBean.Item) -> String? = {
    it.name
}
