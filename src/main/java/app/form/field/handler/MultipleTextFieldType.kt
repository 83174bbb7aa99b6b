/*
 * Binds a multi-line text bean to a MultipleTextView, checks it and writes its text back for
 * submission. bindView copies title, hint, text, required, editable and any maxLength onto the
 * view and adds a focus listener. refreshItem stores the text under the bean's fieldName.
 * dispatchEvent handles only the required-but-empty case. validateText applies the length and
 * pattern rules and is shared by shouldDispatchEvent and the focus listener.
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
import com.norvivex.slm.bean.hardCode.from.HCFormMultipleTextBean
import com.norvivex.slm.view.multipleText.MultipleTextView
import com.mitara.lowcode.bean.LowCodeBean

class MultipleTextFieldType : BaseFormFieldType<LowCodeBean, View>() {

    override fun refreshItem(view: View, item: LowCodeBean): LowCodeBean {
        view as MultipleTextView
        item as HCFormMultipleTextBean
        val map = HashMap<String, Any?>()
        // Null or empty text leaves the map empty, and that empty map still replaces submitParams,
        // so any earlier value is dropped.
        if (!view.text.isNullOrEmpty()) {
            map[item.fieldName] = view.text ?: ""
        }
        item.submitParams = map
        return item
    }

    override fun dispatchEvent(view: View, item: LowCodeBean, showError: Boolean, arg1: String?, arg2: String?): Boolean {
        view as MultipleTextView
        item as HCFormMultipleTextBean
        // Hidden fields are skipped; a visible required field with no text returns true after
        // showing a toast and an inline error.
        if (view.isVisible && view.required && view.text.isNullOrEmpty()) {
            val msg = R.string.please_enter.string + item.title
            // This toast depends only on AppConfig.canShowToast, not on the showError argument.
            if (AppConfig.canShowToast() && msg.isNotEmpty()) {
                TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
            }
            view.showError(msg)
            return true
        }
        return false
    }

    override fun shouldDispatchEvent(view: View, item: LowCodeBean, showError: Boolean, arg1: String?, arg2: String?): Boolean {
        view as MultipleTextView
        item as HCFormMultipleTextBean
        // Returns validateText unchanged, so true means the text passed or was not checked.
        return validateText(view, item, showError)
    }

    override fun createView(context: Context): View {
        return MultipleTextView(context)
    }

    override fun bindView(view: View, item: LowCodeBean) {
        view as MultipleTextView
        item as HCFormMultipleTextBean

        view.title = item.title
        view.hint = item.hint
        view.text = item.text.orEmpty()
        view.required = item.required
        view.editable = item.editable
        item.maxLength?.let {
            view.setMaxLength(it)
        }
        // Leaving the field re-checks it with showError false, which silences the toasts.
        view.binding.edit.addFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validateText(view, item, false)
        }
    }

    /**
     * Returns true when the view is hidden, the text is empty, or both rules pass. Empty text is
     * left to the required check in dispatchEvent. On any failure it sets the inline error and
     * returns false.
     */
    fun validateText(view: MultipleTextView, item: HCFormMultipleTextBean, showError: Boolean): Boolean {
        val value = view.text
        if (view.isVisible && !value.isNullOrEmpty()) {
            if (item.minLength != null) {
                // With minLength 5, "abc" (length 3) fails. This toast needs showError.
                if (value.length < item.minLength!!) {
                    // With title "Name" and minLength 5, the message is the please_enter text,
                    // then "Name", the no_less_than text, "5" and the a_character text.
                    val t = StringBuffer(R.string.please_enter.string).append(item.title ?: "")
                        .append(R.string.no_less_than.string)
                        .append(item.minLength?:0)
                        .append(R.string.a_character.string)
                        .toString()
                    if (showError && AppConfig.canShowToast() && t.isNotEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, t)
                    }
                    // The inline error is set even when showError is false, so leaving the field
                    // still marks it.
                    view.showError(t)
                    return false
                }
            }
            val regex = item.inputFormat?.regexp //正则
            val errorMsg = item.inputFormat?.errorMsg //错误提示
            if (!regex.isNullOrEmpty() && !value.isNullOrEmpty()) {
                // The pattern is compiled on every call, and matches() needs the whole text to
                // fit: a pattern of \d+ rejects "12a" even though "12" matches.
                val p = regex.toPattern()
                val m = p.matcher(value)
                //正则不一致
                if (!m.matches()) {
                    if (showError && AppConfig.canShowToast() && !errorMsg.isNullOrEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, errorMsg)
                    }
                    view.showError(errorMsg)
                    return false
                }
            }
        }
        return true
    }
}
