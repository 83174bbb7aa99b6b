/*
 * Drives a single-line text form field with the same flow as the serial-number handler, using a
 * SingleTextView and an HCFormSingleTextBean. bindView copies the bean's settings into the view.
 * dispatchEvent reports true only when a visible, required field is empty. shouldDispatchEvent
 * reports true only when the minimum-length and regex rules pass. refreshItem writes the text back
 * under the bean's fieldName, and every override assumes these concrete types.
 */
package app.form.field.handler

import app.config.AppConfig
import app.support.outline.text.TextHelper
import app.ext.getStr
import app.lowcode.form.base.BaseFormFieldType
import android.content.Context
import android.view.Gravity
import android.view.View
import com.norvivex.slm.R
import com.norvivex.slm.bean.hardCode.from.HCFormSingleTextBean
import com.norvivex.slm.view.singleText.SingleTextView
import com.mitara.lowcode.bean.LowCodeBean

class SingleTextFieldHandler : BaseFormFieldType<LowCodeBean, View>() {
    override fun createView(context: Context): View {
        // The view is built with the UiThemeSingleTextView style passed as defStyleAttr.
        return SingleTextView(context,defStyleAttr = R.style.UiThemeSingleTextView)
    }

    override fun dispatchEvent(view: View, lowCodeBean: LowCodeBean, showTip: Boolean, pageCode: String?, pageVersion: String?): Boolean {
        val singleTextView = view as SingleTextView
        val bean = lowCodeBean as HCFormSingleTextBean
        // 如果视图不可见或不是必填项，则不检查
        if (singleTextView.visibility != View.VISIBLE || !singleTextView.required) {
            return false
        }

        // 检查必填字段是否为空
        if (singleTextView.text.isNullOrEmpty()) {
            val message = getStr(R.string.please_enter) + bean.title
            if (AppConfig.isShowTip()) {
                if (message.isNotEmpty()) {
                    TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                }
            }
            singleTextView.showError(message)
            return true
        }
        return false;
    }

    override fun shouldDispatchEvent(view: View, lowCodeBean: LowCodeBean, showTip: Boolean, pageCode: String?, pageVersion: String?): Boolean {
        return checkLengthAndPattern(view as SingleTextView, lowCodeBean as HCFormSingleTextBean, showTip)
    }

    override fun refreshItem(view: View, lowCodeBean: LowCodeBean): LowCodeBean {
        val singleTextView = view as SingleTextView
        val bean = lowCodeBean as HCFormSingleTextBean
        val fieldMap: HashMap<String, Any?> = HashMap()

        // 文本非空时放入字段映射
        if (!singleTextView.text.isNullOrEmpty()) {
            // A null or empty text skips this put, leaving an empty map, so the bean submits
            // nothing for this field.
            fieldMap[bean.fieldName] = singleTextView.text ?: ""
        }

        bean.submitParams = fieldMap
        return bean
    }

    fun checkLengthAndPattern(
        view: SingleTextView,
        item: HCFormSingleTextBean,
        showTip: Boolean
    ): Boolean {
        val value: String? = view.text

        // 视图不可见或内容为空时不校验
        if (view.visibility != View.VISIBLE || value.isNullOrEmpty()) {
            // Returning true on empty text means an optional blank field is valid, and a required
            // blank one is caught only by dispatchEvent.
            return true
        }

        // 最小长度检查
        item.minLength?.let { minLength ->
            if (value.length < minLength) {
                // Example: minLength 4 with text ab gives 2 < 4, so the message reads
                // please_enter, the title, no_less_than, 4 and a_character in sequence, and
                // validation stops with false.
                val message = java.lang.StringBuffer(getStr(R.string.please_enter))
                    .append(item.title ?: "")
                    .append(getStr(R.string.no_less_than))
                    .append((item.minLength ?: 0).toString())
                    .append(getStr(R.string.a_character)).toString()

                // This toast checks showTip, so it does not appear on blur, like the pattern toast
                // below.
                if (showTip && AppConfig.isShowTip() && message.isNotEmpty()) {
                    TextHelper.showStyledToast(
                        R.layout.toast_tip_icon,
                        Gravity.CENTER,
                        message
                    )
                }
                view.showError(message)
                return false
            }
        }

        // 正则表达式检查
        val regex: String? = item.inputFormat?.regexp
        val errorMsg: String? = item.inputFormat?.errorMsg
        // Skipped entirely when inputFormat or its regexp is null or empty; otherwise text that
        // fails the pattern is rejected.
        if (!regex.isNullOrEmpty() && !TextHelper.matchesPattern(regex, value, "p.matcher(value)")) {
            if (showTip && AppConfig.isShowTip()) {
                if (!errorMsg.isNullOrEmpty()) {
                    TextHelper.showStyledToast(
                        R.layout.toast_tip_icon,
                        Gravity.CENTER,
                        errorMsg
                    )
                }
            }
            // The inline error is always set on a pattern failure, while the toast needs showTip,
            // the app setting and a non-empty errorMsg.
            view.showError(errorMsg)
            return false
        }
        return true
    }

    override fun bindView(view: View, lowCodeBean: LowCodeBean) {
        val singleTextView = view as SingleTextView
        val bean = lowCodeBean as HCFormSingleTextBean

        singleTextView.title = bean.title
        singleTextView.hint = bean.hint
        singleTextView.text = bean.text
        singleTextView.required = bean.required
        singleTextView.editable = bean.editable
        if (bean.maxLength != null) {
            // Maximum length is applied only when the bean defines one; otherwise the view keeps
            // its existing limit.
            singleTextView.setMaxLength(bean.maxLength!!.toInt())
        }
        // Focus loss reruns only the length and pattern rules, with toasts off, and the result is
        // ignored, so feedback is only the inline error.
        val listener: (View, Boolean) -> Unit = { _, hasFocus ->
            if (!hasFocus) {
                checkLengthAndPattern(singleTextView, bean, false)
            }
        }

        singleTextView.setFocusChangeListener(listener)
    }
}
