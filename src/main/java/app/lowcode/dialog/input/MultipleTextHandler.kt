/*
 * Renders a multi-line text input in a filter dialog and turns its content into a filter
 * condition. The engine creates the view, binds settings from the LCMultipleTextBean, checks it
 * through canHandle, then calls prepare to store submit parameters on the same bean. The checks
 * live in validateText, which both canHandle and the focus-loss listener use. On blur no toast
 * appears, only the inline error.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.config.AppConfig
import app.support.outline.text.TextHelper
import app.ext.getStringRes
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCMultipleTextBean
import com.norvivex.slm.view.multipleText.DialogMultipleTextView
import viewbuild.engine.ViewBuildEngine.EngineItem
import java.util.HashMap

/**
 * 多行文本输入框处理器（LCMultipleTextBean）：
 * - 多行输入文本框，支持最大长度 maxlength、最小长度与正则格式校验
 * - 失去焦点时校验输入
 */
class MultipleTextHandler : BaseItemRenderer() {

    override fun createView(context: Context): View {
        return DialogMultipleTextView(context).apply {
            layoutParams = fullWidthParams
        }
    }

    /**
     * setMaxLength is called only when the bean has a maxLength.
     */
    override fun bind(view: View, item: EngineItem) {
        val v = view as DialogMultipleTextView
        val cfg = item as LCMultipleTextBean
        v.title = cfg.title
        v.hint = cfg.hint
        cfg.maxLength?.let { v.setMaxLength(it.toInt()) }
        v.setFocusChangeListener { _, hasFocus -> if (!hasFocus) validateText(v, cfg, showToast = false) }
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val v = view as DialogMultipleTextView
        val cfg = item as LCMultipleTextBean
        val params: MutableMap<String, Any?> = HashMap()
        val text = v.text
        // Empty text leaves params empty, so submitParams becomes an empty map and no CONTAINS
        // condition is sent.
        if (!text.isNullOrEmpty()) {
            params["field"] = cfg.fieldName
            params["type"] = SchemaTypeMapper.toSchemaType(cfg)
            params["valueType"] = "fixed"
            params["operator"] = FilterOperator.CONTAINS.value()
            params["value"] = text
        }
        cfg.submitParams = @Suppress("UNCHECKED_CAST") (params as Map<String, Any>)
        return cfg
    }

    override fun canHandle(view: View, item: EngineItem, showToast: Boolean): Boolean {
        val v = view as DialogMultipleTextView
        val cfg = item as LCMultipleTextBean
        return validateText(v, cfg, showToast)
    }

    /**
     * Hidden views and empty text always pass. Otherwise the minimum length is checked before the
     * pattern. The first failure shows an inline error and returns false, with a toast only when
     * showToast and the global prompt setting are both on.
     */
    fun validateText(v: DialogMultipleTextView, cfg: LCMultipleTextBean, showToast: Boolean): Boolean {
        val text = v.text
        if (v.isVisible && !text.isNullOrEmpty()) {
            // Example: with minLength 5 and text "abc", 3 < 5, so the message reads please-enter,
            // title, no-less-than, 5, character.
            if (cfg.minLength != null && text.length < cfg.minLength!!) {
                val error = StringBuffer(getStringRes(R.string.please_enter))
                    .append(cfg.title ?: "").append(getStringRes(R.string.no_less_than))
                    .append((cfg.minLength ?: 0).toString())
                    .append(getStringRes(R.string.a_character)).toString()
                if (showToast && AppConfig.getValidatePromptEnabled() && error.isNotEmpty()) TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, error)
                v.showError(error); return false
            }
            cfg.inputFormat?.let { fmt ->
                val pattern = fmt.regexp ?: ""
                val error = fmt.errorMsg
                // An empty or missing regexp skips the format check.
                if (pattern.isNotEmpty() && !text.isNullOrEmpty() && !TextHelper.matchesPattern(pattern, text, "p.matcher(value)")) {
                    if (showToast && AppConfig.getValidatePromptEnabled() && !error.isNullOrEmpty()) TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, error)
                    v.showError(error); return false
                }
            }
        }
        return true
    }
}
