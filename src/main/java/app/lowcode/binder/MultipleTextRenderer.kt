/*
 * Binds a low-code multi-line text field to a MultipleTextView. onBind copies the bean's title,
 * hint, text, flags and optional max length into the view, and applyDataValue later overwrites the
 * text from a stored data value. Validation is split in two. handle covers action tips and the
 * required rule, and returns true when it found a problem. validateText, reached through canHandle
 * and on focus loss, covers minimum length and the input pattern, and returns true when the text
 * passes. prepare turns the current text into the bean's submit map.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.support.outline.text.TextHelper
import app.ext.getStringRes
import app.form.action.MultipleTextFieldRule
import app.form.binding.FormItemDelegate
import app.config.AppConfig
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMultipleTextBean
import com.norvivex.slm.view.multipleText.MultipleTextView
import viewbuild.engine.ViewBuildEngine

/**
 * 多行文本字段渲染委托
 */
class MultipleTextRenderer : FormItemDelegate<View, BaseLowCodeBean>(MultipleTextFieldRule()) {

    override fun prepare(
        view: View,
        item: BaseLowCodeBean,
    ): BaseLowCodeBean {
        val multipleTextView = view as MultipleTextView
        val multipleTextBean = item as LCMultipleTextBean
        // A fresh map replaces any earlier submitParams, so a null or empty text leaves an empty
        // map instead of a stale value; otherwise fieldName is the only key.
        val submitParams: MutableMap<String, Any?> = hashMapOf()
        multipleTextView.text?.let { text ->
            if (text.isNotEmpty()) {
                submitParams[multipleTextBean.fieldName] = text
            }
        }
        multipleTextBean.submitParams = submitParams
        return multipleTextBean
    }

    override fun canHandle(
        view: View,
        item: BaseLowCodeBean,
        showError: Boolean,
    ): Boolean {
        val multipleTextView = view as MultipleTextView
        val multipleTextBean = item as LCMultipleTextBean
        // Unlike handle, true here means the text passed; an invisible or empty field passes too,
        // which leaves the required check to handle.
        return validateText(multipleTextView, multipleTextBean, showError)
    }

    override fun handle(
        view: View,
        item: BaseLowCodeBean,
        showToast: Boolean,
    ): Boolean {
        val multipleTextView = view as MultipleTextView
        val multipleTextBean = item as LCMultipleTextBean

        // 动作提示优先显示
        if (multipleTextView.visibility == View.VISIBLE && multipleTextBean.actionTips) {
            // For a visible field with action tips, the tip is shown as the error and true is
            // returned before the required check, even when text is filled; the toast also needs
            // showToast, toasts enabled in AppConfig and a non-empty tip.
            val tips = multipleTextBean.tipsContent
            if (showToast) {
                if (AppConfig.isToastEnabled() && !tips.isNullOrEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                }
            }
            multipleTextView.showError(tips)
            return true
        }

        if (multipleTextView.visibility != View.VISIBLE || !multipleTextView.required) return false

        val value = multipleTextView.text
        if (value.isNullOrEmpty()) {
            // The message is the please_enter string directly followed by the title, with no
            // separator.
            val errorMsg = getStringRes(R.string.please_enter) + multipleTextBean.title
            if (showToast) {
                if (AppConfig.isToastEnabled() && errorMsg.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, errorMsg)
                }
            }
            multipleTextView.showError(errorMsg)
            return true
        }
        return false
    }

    override fun onBind(
        view: View,
        item: BaseLowCodeBean,
    ) {
        val multipleTextView = view as MultipleTextView
        val multipleTextBean = item as LCMultipleTextBean
        multipleTextView.title = multipleTextBean.title
        multipleTextView.hint = multipleTextBean.hint
        multipleTextView.text = multipleTextBean.text
        multipleTextView.required = multipleTextBean.required
        multipleTextView.editable = multipleTextBean.editable
        multipleTextBean.maxLength?.let { multipleTextView.maxLength = it }

        // 失焦时校验
        multipleTextView.binding.edit.addFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateText(multipleTextView, multipleTextBean, showToast = false)
                // notifyChanged runs whether or not validation passed, and no toast is shown, so
                // leaving the field only marks the view's error.
                notifyChanged(multipleTextBean)
            }
        }
    }

    override fun onCreateView(context: Context): View {
        return MultipleTextView(context)
    }

    override fun applyDataValue(view: View, item: BaseLowCodeBean, value: MetadataDataValue?) {
        val multipleTextView = view as MultipleTextView
        val multipleTextBean = item as LCMultipleTextBean
        // A null value sets the text to null and clears the field; the bean's own text is left
        // unchanged.
        multipleTextView.text = value?.valueMultipleText
    }

    fun validateText(
        view: MultipleTextView,
        item: LCMultipleTextBean,
        showToast: Boolean,
    ): Boolean {
        val text = view.text
        // 不可见或未填写时不校验
        if (view.visibility != View.VISIBLE || text.isNullOrEmpty()) return true

        // 最小长度校验
        item.minLength?.let { minLength ->
            if (text.length < minLength) {
                // Example: with minLength 10 and a 4-character text, the message is please_enter +
                // title + no_less_than + "10" + a_character; a null title contributes nothing.
                val errorMsg =
                    getStringRes(R.string.please_enter) + (item.title ?: "") + getStringRes(R.string.no_less_than) + minLength + getStringRes(
                        R.string.a_character
                    )
                if (showToast) {
                    if (AppConfig.isToastEnabled() && errorMsg.isNotEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, errorMsg)
                    }
                }
                view.showError(errorMsg)
                return false
            }
        }
        // 正则校验
        val regexp = item.inputFormat?.regexp
        val errorMsg = item.inputFormat?.errorMsg
        // The check runs only when a regexp is set; on a mismatch the configured errorMsg goes to
        // the view even if it is null or empty, while the toast needs it to be non-empty.
        if (!regexp.isNullOrEmpty() && !TextHelper.matchesPattern(regexp, text, "p.matcher(value)")) {
            if (showToast) {
                if (AppConfig.isToastEnabled() && !errorMsg.isNullOrEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, errorMsg)
                }
            }
            view.showError(errorMsg)
            return false
        }
        return true
    }
}
