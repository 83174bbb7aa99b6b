/*
 * Binds a single-choice select view, which has an extra "other" text box, to its bean. onBind
 * fills the view and installs the click action, and applyDataValue resets the view from a metadata
 * value. handle runs the forced-tip and required checks, and prepare builds the submit map. The
 * "other" box is made visible only when the selected value is "other".
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.support.outline.text.TextHelper
import app.config.AppConfig
import app.ext.getResString
import app.form.action.SingleSelectHandler
import app.form.binding.FormItemDelegate
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.view.select.SelectView
import viewbuild.engine.ViewBuildEngine.EngineItem

/** 单选：SelectView（含“其他”输入框）↔ LCSingleSelectBean；value 可为 "other" */
class SingleSelectBinder : FormItemDelegate<SelectView, LCSingleSelectBean>(
    SingleSelectHandler()
) {



    /**
     * The field key gets otherValue only when it is non-null, and the typed text goes under
     * fieldName plus "_other" only when the box is visible and non-empty, so a hidden box's
     * leftover text is not submitted; with fieldName "color", both keys are "color" and
     * "color_other".
     */
    override fun prepare(view: SelectView, item: LCSingleSelectBean): LCSingleSelectBean {
        val submit = HashMap<String, Any?>()
        view.otherValue?.let { submit[item.fieldName] = it }
        val otherValue = view.getViewEditOther().text
        if (!otherValue.isNullOrEmpty() && view.getViewEditOther().visibility == View.VISIBLE) submit["${item.fieldName}_other"] = view.getViewEditOther().text.toString()
        item.submitParams = submit

        return item
    }

    /**
     * Returns true when the field fails: a visible field with actionTips set always fails with
     * tipsContent, a visible required field fails only when its displayed text is empty, and a
     * hidden field always passes.
     */
    override fun handle(view: SelectView, item: LCSingleSelectBean, showTips: Boolean): Boolean {
        if (view.visibility == View.VISIBLE && item.actionTips == true){
            if (showTips){
                val toast = item.tipsContent
                if (AppConfig.isTipsEnabled()) {
                    if (!toast.isNullOrEmpty()) {
                        TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, toast)
                    }
                }
            }
            // showError is called even when showTips is false, so the view is marked without a
            // toast.
            view.showError(item.tipsContent)
            return true
        }
       //可见且必填时校验是否已选择
        if (view.visibility == View.VISIBLE){
            if (view.required == true){
                //必填
                val text = view.text
                if (!text.isNullOrEmpty()) return false
                val title = getResString(R.string.please_choose) + item.title
                if (showTips && AppConfig.isTipsEnabled()){
                    if (title.isNotEmpty()) {
                        TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, title)
                    }
                }
                view.showError(title)
                return true
            }
        }
        return false
    }

    override fun onBind(view: SelectView, item: LCSingleSelectBean) {
        view.title = item.title
        view.hint = item.hint
        view.required = item.required
        view.editable = item.editable
        item.value?.let {
            val isOtherValue = it.value == "other"
            view.getViewEditOther().visibility = if (isOtherValue) View.VISIBLE else View.GONE
            view.setTextWithValue(it.name,it.value)
            // valueOther is applied only for the "other" choice and only when it is a String.
            if (isOtherValue && item.valueOther is String){
                view.getViewEditOther().setText(item.valueOther as String)
            }
        }
        view.setOnClickBlock(SingleSelectClickAction(view, item, this))
    }

    override fun onCreateView(context: Context): SelectView {
        return SelectView(context)
    }

    /**
     * No matching option, or a null value, clears the text and hides the other box; the box's
     * typed text is left unchanged.
     */
    override fun applyDataValue(view: SelectView, item: LCSingleSelectBean, value: MetadataDataValue?) {
        val select = item.items?.firstOrNull { it.value == value?.valueSingleSelect }
        val isOtherValue = select?.value == "other"
        view.getViewEditOther().visibility = if (isOtherValue) View.VISIBLE else View.GONE
        view.setTextWithValue(select?.name,select?.value)
    }
}
