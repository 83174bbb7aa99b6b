/*
 * Renders a numeric rate filter as a two-ended range input titled from an LCRateBean. canHandle
 * only flags a half-filled range and never blocks. prepare turns a fully filled range into a
 * BETWEEN filter stored in the bean's submitParams, and an incomplete range yields an empty map.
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
import com.norvivex.slm.bean.lowCode.LCRateBean
import com.norvivex.slm.view.number.DialogNumberRangeView
import java.math.BigDecimal
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 费率：范围输入。
 */
class RateRangeHandler : BaseItemRenderer() {

    override fun createView(context: Context): View {
        val view = DialogNumberRangeView(context).apply {
            layoutParams = fullWidthParams
        }
        return view
    }

    override fun bind(view: View, item: EngineItem ) {
        val rangeView = view as DialogNumberRangeView
        val bean = item as LCRateBean
        rangeView.title = bean.title
    }

    override fun canHandle(view: View, item: EngineItem , showTip: Boolean): Boolean {
        val rangeView = view as DialogNumberRangeView
        val bean = item as LCRateBean
        // A hidden range is not checked at all.
        if (rangeView.visibility != View.VISIBLE) return true

        val startText = rangeView.startText ?: ""
        val endText = rangeView.endText ?: ""
        // Both ends empty or both ends filled counts as complete. Only a single filled end falls
        // through to the error path, e.g. start "1" with end empty.
        if (startText.isNotEmpty() || endText.isNotEmpty()) {
            if (startText.isNotEmpty() && endText.isNotEmpty()) {
                return true
            }
        } else return true

        // 只填了一端：提示错误，但不阻止提交
        val tip = buildString {
            append(R.string.please_enter.string)
            append(bean.title)
        }
        // The toast needs both showTip and the global toast switch, but the inline error below is
        // shown regardless of showTip.
        if (showTip && AppConfig.isShowToast && tip.isNotEmpty()) {
            TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
        }
        rangeView.showError(tip)
        return true
    }

    override fun prepare(view: View, item: EngineItem ): EngineItem {
        val rangeView = view as DialogNumberRangeView
        val bean = item as LCRateBean

        val startText = rangeView.startText
        val endText = rangeView.endText

        val builtinParams = hashMapOf<String, Any?>()
        // Any missing end clears the filter: submitParams becomes an empty map rather than keeping
        // an earlier value.
        if (startText.isNullOrEmpty() || endText.isNullOrEmpty()) {
            bean.submitParams = @Suppress("UNCHECKED_CAST") (builtinParams as Map<String, Any>)
            return bean
        }

        builtinParams["field"] = bean.fieldName
        builtinParams["type"] = SchemaTypeMapper.toSchemaType(bean)
        builtinParams["valueType"] = "fixed"
        builtinParams["operator"] = FilterOperator.BETWEEN.value
        // Both texts are parsed as BigDecimal so the typed decimals stay exact, e.g. start "0.5"
        // and end "2" give [0.5, 2].
        builtinParams["value"] = listOf(BigDecimal(startText), BigDecimal(endText))

        bean.submitParams = @Suppress("UNCHECKED_CAST") (builtinParams as Map<String, Any>)
        return bean
    }
}
