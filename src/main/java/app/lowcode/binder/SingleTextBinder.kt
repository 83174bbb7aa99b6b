/*
 * Binds a single-line text view to its bean through untyped View and BaseLowCodeBean parameters,
 * casting them to SingleTextView and LCSingleTextBean, so any other pair throws
 * ClassCastException. onBind fills the view and attaches FocusLostAction, which reuses
 * validateLengthAndFormat. canHandle runs the length and format check, and handle runs the
 * forced-tip and required checks. prepare submits non-empty text under fieldName.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.support.outline.text.TextHelper
import app.config.AppConfig
import app.ext.getResString
import app.form.action.SingleTextRule
import app.form.binding.FormItemDelegate
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSingleTextBean
import com.norvivex.slm.view.singleText.SingleTextView
import viewbuild.engine.ViewBuildEngine.EngineItem

/** 文本框：SingleTextView ↔ LCSingleTextBean，校验必填、最短长度、输入格式 */
class SingleTextBinder : FormItemDelegate<View, BaseLowCodeBean>(
    SingleTextRule()
) {

    override fun prepare(view: View, item: BaseLowCodeBean): BaseLowCodeBean {
        view as SingleTextView
        item as LCSingleTextBean
        val submit = HashMap<String, Any?>()
        val value = view.text
        // Null or empty text leaves submitParams as an empty map, so the field is left out of the
        // submission rather than sent blank.
        if (!value.isNullOrEmpty()) {
            submit[item.fieldName] = value
        }
        item.submitParams = submit
        return item
    }
    /**
     * Returns validateLengthAndFormat's result, where true means the text passes; this is the
     * opposite of handle, which returns true on failure.
     */
    override fun canHandle(view: View, item: BaseLowCodeBean, showTips: Boolean): Boolean {
        view as SingleTextView
        item as LCSingleTextBean
        return  validateLengthAndFormat(view,item,showTips)
    }

    /**
     * Follows the same rules as the select binder's handle, with the required message built from
     * please_enter: it returns true on failure, and a hidden field always passes.
     */
    override fun handle(view: View, item: BaseLowCodeBean, showTips: Boolean):Boolean{
        view as SingleTextView
        item as LCSingleTextBean
        if (view.visibility == View.VISIBLE && item.actionTips == true){
            if (showTips){
                val toast = item.tipsContent
                if (AppConfig.isTipsEnabled()) {
                    if (!toast.isNullOrEmpty()) {
                        TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, toast)
                    }
                }
            }
            view.showError(item.tipsContent)
            return true
        }
       //可见且必填时校验是否已输入
        if (view.visibility == View.VISIBLE){
            if (view.required == true){
                //必填
                val text = view.text
                if (!text.isNullOrEmpty()) return false
                val title = getResString(R.string.please_enter) + item.title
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

    override fun onBind(view: View, item: BaseLowCodeBean) {
        view as SingleTextView
        item as LCSingleTextBean
        view.title = item.title
        view.hint = item.hint
        view.text = item.text
        view.required = item.required
        view.editable = item.editable
        // A null maxLength leaves the view's existing limit in place; otherwise the value is
        // converted with toInt before it is applied.
        item.maxLength?.let {
            view.setMaxLength(it.toInt())
        }
        view.setFocusChangeListener(FocusLostAction(this, view, item))
    }

    override fun onCreateView(context: Context): View {
        return SingleTextView(context, defStyleAttr = R.style.UiThemeSingleTextView)
    }

    /**
     * Only the text is replaced; the title, hint and flags set by onBind are kept.
     */
    override fun applyDataValue(view: View, item: BaseLowCodeBean, value: MetadataDataValue?) {
        view as SingleTextView
        item as LCSingleTextBean
        view.text = value?.valueSingleText
    }

    /**
     * Returns true when the text passes. Hidden or empty text always passes, which leaves
     * required-ness to handle. Minimum length is checked before the pattern, so a short value
     * reports only the length message.
     */
    fun validateLengthAndFormat(view: SingleTextView, item: LCSingleTextBean, showTips: Boolean): Boolean {
        val lengthValue = view.text
        // 仅校验可见且有内容的输入
        if (view.visibility != View.VISIBLE || lengthValue.isNullOrEmpty()) return true

        // This toast follows showTips, like the format check. For example, minLength 5
        // with "abc" fails.
        if (item.minLength != null && lengthValue.length < item.minLength!!){
            // The message joins please_enter, the title, no_less_than, the minimum and
            // a_character, with a null title becoming empty.
            val tips = StringBuffer(getResString(R.string.please_enter)).append(item.title ?: "")
                .append(getResString(R.string.no_less_than)).append((item.minLength ?: 0).toString())
                .append(
                    getResString(R.string.a_character)
                ).toString()
            if (showTips && AppConfig.isTipsEnabled() && tips.isNotEmpty()){
                TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
            }
            view.showError(tips)
            return false
        }
        val pattern = item.inputFormat?.regexp
        val errMsg = item.inputFormat?.errorMsg
        // A null or empty regexp skips the format check entirely.
        if (pattern.isNullOrEmpty()) return true
        val pValue = TextHelper.matchesPattern(pattern, lengthValue, "p.matcher(value)")
        if (!pValue){
            // A null or empty errMsg suppresses the toast, but showError is still called with it.
            if (showTips && AppConfig.isTipsEnabled() && !errMsg.isNullOrEmpty()) TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, errMsg)
            view.showError(errMsg)
            return false
        }
        return true
    }
}
