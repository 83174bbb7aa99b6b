/*
 * Renders a single-line text filter, validates it and turns it into a CONTAINS filter. bind
 * applies the title, hint and an optional maximum length. canHandle checks, in order, visibility
 * and emptiness, then minLength, then the input format's regular expression; on failure it shows
 * an optional toast plus an inline error. prepare writes non-empty text into submitParams, or an
 * empty map when nothing was typed.
 */
package app.lowcode.dialog.input

import android.content.Context
import android.view.Gravity
import android.view.View
import app.support.outline.text.TextHelper
import app.config.AppConfig
import app.ext.string
import app.lowcode.rule.FilterOperator
import app.lowcode.renderer.BaseItemRenderer
import app.lowcode.renderer.SchemaTypeMapper
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCSingleTextBean
import com.norvivex.slm.view.singleText.DialogSingleTextView
import java.util.regex.Pattern
import viewbuild.engine.ViewBuildEngine.EngineItem

class SingleTextHandler : BaseItemRenderer() {

    override fun createView(context: Context): View {
        val view = DialogSingleTextView(context).apply {
            layoutParams = fullWidthParams
        }
        return view
    }

    override fun bind(view: View, item: EngineItem ) {
        val singleTextView = view as DialogSingleTextView
        val bean = item as LCSingleTextBean
        singleTextView.title = bean.title
        singleTextView.hint = bean.hint
        // maxLength is applied only when present and is narrowed to Int for the view.
        bean.maxLength?.let {
            singleTextView.setMaxLength(it.toInt())
        }
    }

    override fun canHandle(view: View, item: EngineItem , showTip: Boolean): Boolean {
        val singleTextView = view as DialogSingleTextView
        val bean = item as LCSingleTextBean
        val text = singleTextView.text
        // An empty field passes every check, so minLength and the regex apply only once something
        // has been typed.
        if (singleTextView.visibility != View.VISIBLE || text.isNullOrEmpty()) {
            return true
        }

        // Text shorter than minLength fails, e.g. minLength 5 rejects "abc"; this toast is shown
        // only when showTip is true.
        if (bean.minLength != null && text.length < bean.minLength!!) {
            // The message joins the please-enter string, the title (empty when null), the
            // no-less-than string, the minimum and the character string.
            val tip = R.string.please_enter.string + (bean.title ?: "") +
                    R.string.no_less_than.string + (bean.minLength ?: 0) +
                    R.string.a_character.string
            if (showTip && AppConfig.isShowToast != false) {
                if (tip.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
                }
            }
            singleTextView.showError(tip)
            return false
        }

        // 输入格式类型 字段文本验证的 正则表达式
        val regex = bean.inputFormat?.regexp
        val tip = bean.inputFormat?.errorMsg
        // Without a regex, any text that reached this point passes.
        if (regex.isNullOrEmpty()) {
            return true
        }

        val p = Pattern.compile(regex)
        // matches() requires the whole text to match, e.g. a pattern of \d+ accepts "123" but
        // rejects "12a".
        if (p.matcher(text).matches()) {
            return true
        }

        if (showTip && AppConfig.isShowToast != false) {
            if (!tip.isNullOrEmpty()) {
                TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
            }
        }
        // The inline error is set even when errorMsg is missing, in which case tip is null.
        singleTextView.showError(tip)
        return false
    }

    override fun prepare(view: View, item: EngineItem ): EngineItem {
        val singleTextView = view as DialogSingleTextView
        val bean = item as LCSingleTextBean
        val text = singleTextView.text
        val builtinParams = hashMapOf<String, Any?>()
        // Nothing typed clears the filter to an empty map.
        if (text.isNullOrEmpty()) {
            bean.submitParams = @Suppress("UNCHECKED_CAST") (builtinParams as Map<String, Any>)
            return bean
        }

        builtinParams["field"] = bean.fieldName
        builtinParams["type"] = SchemaTypeMapper.toSchemaType(bean)
        builtinParams["valueType"] = "fixed"
        // The raw text, with no trimming, is sent as the CONTAINS value.
        builtinParams["operator"] = FilterOperator.CONTAINS.value
        builtinParams["value"] = text

        bean.submitParams = @Suppress("UNCHECKED_CAST") (builtinParams as Map<String, Any>)
        return bean
    }
}
