/*
 * Drives a serial-number form field: it creates an HCFormSerialNumberView, fills it from an
 * HCFormSerialNumberBean, validates it and copies its text into the bean's submitParams.
 * Validation is split in two with opposite results: dispatchEvent checks only the required rule
 * and returns true when that check fails. shouldDispatchEvent runs the minimum-length and regex
 * rules and returns true when they pass. Each override casts its View and LowCodeBean to these
 * concrete types, so other types throw ClassCastException.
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
import com.norvivex.slm.bean.hardCode.from.HCFormSerialNumberBean
import com.norvivex.slm.hardCode.form.view.HCFormSerialNumberView
import com.mitara.lowcode.bean.LowCodeBean

class SerialNumberFieldHandler : BaseFormFieldType<LowCodeBean, View>() {
    override fun createView(context: Context): View {
        return HCFormSerialNumberView(context)
    }

    override fun dispatchEvent(view: View, lowCodeBean: LowCodeBean, showTip: Boolean, pageCode: String?, pageVersion: String?): Boolean {
        val serialNumberView = view as HCFormSerialNumberView
        val bean = lowCodeBean as HCFormSerialNumberBean
        // 如果视图不可见或不是必填项，则不检查
        if (serialNumberView.visibility != View.VISIBLE || !serialNumberView.required) {
            return false
        }

        // 检查必填字段是否为空
        if (serialNumberView.text.isNullOrEmpty()) {
            // For example, with a title of Serial No the message is the please_enter string
            // followed directly by that title, with no separator added.
            val message = getStr(R.string.please_enter) + bean.title
            if (AppConfig.isShowTip()) {
                if (message.isNotEmpty()) {
                    TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
                }
            }
            serialNumberView.showError(message)
            return true
        }
        return false;
    }

    override fun shouldDispatchEvent(view: View, lowCodeBean: LowCodeBean, showTip: Boolean, pageCode: String?, pageVersion: String?): Boolean {
        return checkLengthAndPattern(view as HCFormSerialNumberView, lowCodeBean as HCFormSerialNumberBean, showTip)
    }

    /**
     * Builds a fresh map on each call, so empty or null text leaves submitParams empty and the
     * field is left out of the submission rather than sent blank.
     */
    override fun refreshItem(view: View, lowCodeBean: LowCodeBean): LowCodeBean {
        val serialNumberView = view as HCFormSerialNumberView
        val bean = lowCodeBean as HCFormSerialNumberBean
        val fieldMap: HashMap<String, Any?> = HashMap()

        // 文本非空时放入字段映射
        if (!serialNumberView.text.isNullOrEmpty()) {
            fieldMap[bean.fieldName] = serialNumberView.text ?: ""
        }

        bean.submitParams = fieldMap
        return bean
    }

    fun checkLengthAndPattern(
        view: HCFormSerialNumberView,
        item: HCFormSerialNumberBean,
        showTip: Boolean
    ): Boolean {
        val value: String? = view.text

        // 视图不可见或内容为空时不校验
        if (view.visibility != View.VISIBLE || value.isNullOrEmpty()) {
            // Empty input passes here because the required rule for empty text lives in
            // dispatchEvent, so the two checks never report the same error.
            return true
        }

        // 最小长度检查
        item.minLength?.let { minLength ->
            if (value.length < minLength) {
                // Example: minLength 6 and text abc give length 3 < 6. The message joins
                // please_enter, the title, no_less_than, 6 and a_character with no separators, and
                // the method returns false before the regex is tried.
                val message = java.lang.StringBuffer(getStr(R.string.please_enter))
                    .append(item.title ?: "")
                    .append(getStr(R.string.no_less_than))
                    .append((item.minLength ?: 0).toString())
                    .append(getStr(R.string.a_character)).toString()

                // This toast needs showTip, so it does not show on focus loss, like the pattern
                // toast below.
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
        // The pattern rule runs only when inputFormat supplies a non-empty regexp, so a missing or
        // empty pattern lets any non-empty text pass.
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
            // The inline error is set whether or not a toast was shown, and it receives errorMsg
            // even when that is null or empty.
            view.showError(errorMsg)
            return false
        }
        return true
    }

    override fun bindView(view: View, lowCodeBean: LowCodeBean) {
        val serialNumberView = view as HCFormSerialNumberView
        val bean = lowCodeBean as HCFormSerialNumberBean

        serialNumberView.title = bean.title
        serialNumberView.hint = bean.hint
        serialNumberView.text = bean.text
        serialNumberView.required = bean.required
        serialNumberView.editable = bean.editable
        if (bean.maxLength != null) {
            serialNumberView.setMaxLength(bean.maxLength!!.toInt())
        }

        // On focus loss the length and pattern rules run again with showTip false, so problems
        // appear only as inline errors, and the Boolean result is discarded.
        val listener: (View, Boolean) -> Unit = { _, hasFocus ->
            if (!hasFocus) {
                checkLengthAndPattern(serialNumberView, bean, false)
            }
        }
        serialNumberView.binding.edit.addFocusChangeListener(listener)
    }
}
