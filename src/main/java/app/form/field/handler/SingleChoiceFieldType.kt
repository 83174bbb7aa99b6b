/*
 * Binds a single-choice bean to a SelectView; a tap opens a bottom dialog listing the bean's
 * items. bindView sets labels, flags and any preset value. The chosen entry reaches the view
 * through SelectItemCallback. refreshItem then submits the view's otherValue under the bean's
 * fieldName. dispatchEvent reports a visible required field with no text by toast and returns
 * true.
 */
package app.form.field.handler

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.config.AppConfig
import app.ext.string
import app.lowcode.form.base.BaseFormFieldType
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.hardCode.from.HCFormSingleChoiceBean
import com.norvivex.slm.dialog.bottom.PullSingleSelectDialog
import com.norvivex.slm.view.select.SelectView
import com.mitara.lowcode.bean.LowCodeBean

class SingleChoiceFieldType : BaseFormFieldType<LowCodeBean, View>() {

    override fun refreshItem(view: View, item: LowCodeBean): LowCodeBean {
        view as SelectView
        item as HCFormSingleChoiceBean
        val submitParams = HashMap<String, Any?>()
        // Both a shown text and an otherValue are needed; if either is missing, submitParams keeps
        // its earlier contents.
        if (!view.text.isNullOrEmpty() && view.otherValue != null) {
            submitParams[item.fieldName] = view.otherValue as Any
        }
        if (submitParams.isNotEmpty()) {
            item.submitParams = submitParams
        }
        return item
    }

    override fun dispatchEvent(view: View, item: LowCodeBean, showError: Boolean, arg1: String?, arg2: String?): Boolean {
        view as SelectView
        item as HCFormSingleChoiceBean
        if (view.isVisible && item.required) {
            if (view.text.isNullOrEmpty()) {
                val msg = R.string.please_choose.string + item.title
                if (AppConfig.canShowToast() && msg.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
                }
                // Unlike the text field, nothing is set inline here; the toast is the only
                // feedback, and it ignores showError.
                return true
            }
        }
        return false
    }

    override fun createView(context: Context): View {
        return SelectView(context)
    }

    override fun bindView(view: View, item: LowCodeBean) {
        view as SelectView
        item as HCFormSingleChoiceBean

        view.title = item.title //标题
        view.hint = item.hint   //提示
        view.required = item.required //是否必填
        view.editable = item.editable //是否可编辑
        // A preset value sets both the shown text and the hidden value in one call; with no
        // preset, the view keeps its current text.
        if (item.value != null) { //默认值
            view.setTextWithValue(item.value?.text, item.value?.value)
        }

        view.setOnClickBlock {
            //弹窗选择
            PullSingleSelectDialog<Any>(it.context).apply {
                // The view's current otherValue is passed as selectedValue, and each bean item
                // becomes a DialogBottomItem of its text and value; null items give a null list.
                selectedValue = view.otherValue
                items = item.items?.map { dataItem ->
                    DialogBottomItem(dataItem.text, dataItem.value)
                }?.toMutableList()
                // The callback holds the view, so a pick updates that same SelectView.
                setItemClickListener(SelectItemCallback(view))
            }.show()
        }
    }
}
