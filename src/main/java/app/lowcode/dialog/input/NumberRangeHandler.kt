/*
 * Renders a two-field numeric range input for a filter dialog and turns it into a BETWEEN
 * condition. bind sets the title, unit drawables and decimal precision from the LCNumberBean.
 * canHandle checks that both ends are filled, that they fall within the min and max bounds, and
 * that the start matches an optional pattern. prepare then writes submit parameters back onto the
 * bean. Both canHandle and prepare parse the field texts with BigDecimal, which throws
 * NumberFormatException for text that is not a decimal number.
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
import com.norvivex.slm.bean.lowCode.LCNumberBean
import com.norvivex.slm.view.number.DialogNumberRangeView
import viewbuild.engine.ViewBuildEngine.EngineItem
import java.math.BigDecimal

/**
 * 数字范围输入处理器：
 * - 双框数字输入（起始 - 结束），单位显示为输入框前缀/后缀
 * - 支持 min/max 范围与 inputFormat 正则校验
 */
class NumberRangeHandler : BaseItemRenderer() {

    override fun createView(context: Context): View {
        return DialogNumberRangeView(context).apply {
            layoutParams = fullWidthParams
        }
    }

    override fun bind(view: View, item: EngineItem) {
        val v = view as DialogNumberRangeView
        val cfg = item as LCNumberBean
        v.title = cfg.title
        // The left unit becomes the start drawable of both fields.
        val leftUnit = cfg.leftUnit
        if (!leftUnit.isNullOrEmpty()) {
            v.binding.startEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(v.createTextDrawable(leftUnit), null, null, null)
            v.binding.endEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(v.createTextDrawable(leftUnit), null, null, null)
        }
        // This runs after the left unit, so index 0 of compoundDrawablesRelative, the start
        // drawable just set, is kept while the end drawable is added.
        val rightUnit = cfg.rightUnit
        if (!rightUnit.isNullOrEmpty()) {
            v.binding.startEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(v.binding.startEdit.compoundDrawablesRelative[0], null, v.createTextDrawable(rightUnit), null)
            v.binding.endEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(v.binding.endEdit.compoundDrawablesRelative[0], null, v.createTextDrawable(rightUnit), null)
        }
        // Example: showDecimalPlace true with no decimalPlace gives 8 digits. False or null gives
        // 0, whole numbers only.
        v.decimalNumber = if (cfg.showDecimalPlace == true) (cfg.decimalPlace ?: 8) else 0
    }

    override fun prepare(view: View, item: EngineItem): EngineItem {
        val v = view as DialogNumberRangeView
        val cfg = item as LCNumberBean
        val params: MutableMap<String, Any?> = HashMap()
        val start = v.startText
        val end = v.endText
        // A range is submitted only when both ends are filled; otherwise submitParams becomes an
        // empty map.
        if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
            params["field"] = cfg.fieldName
            params["type"] = SchemaTypeMapper.toSchemaType(cfg)
            params["valueType"] = "fixed"
            params["operator"] = FilterOperator.BETWEEN.value()
            // The list holds start then end, in that order.
            params["value"] = listOf(BigDecimal(start), BigDecimal(end))
        }
        cfg.submitParams = @Suppress("UNCHECKED_CAST") (params as Map<String, Any>)
        return cfg
    }

    override fun canHandle(view: View, item: EngineItem, showToast: Boolean): Boolean {
        val v = view as DialogNumberRangeView
        val cfg = item as LCNumberBean
        val start = v.startText
        val end = v.endText
        // Both fields empty, or a hidden view, means no filter, and the check passes.
        val hasFilter = !start.isNullOrEmpty() || !end.isNullOrEmpty()
        if (!v.isVisible || !hasFilter) return true

        // If only one end is filled, a please-enter prompt is toasted when allowed and false is
        // returned without an inline error.
        if (start.isNullOrEmpty() || end.isNullOrEmpty()) {
            val msg = getStringRes(R.string.please_enter) + cfg.title
            if (showToast && AppConfig.getValidatePromptEnabled() && msg.isNotEmpty()) TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
            return false
        }
        // A null minRange compares against Int.MIN_VALUE. Values below it enter this branch but,
        // with no configured minRange, fall through without error.
        if (BigDecimal(start) < BigDecimal.valueOf((cfg.minRange ?: Int.MIN_VALUE).toLong())
            || BigDecimal(end) < BigDecimal.valueOf((cfg.minRange ?: Int.MIN_VALUE).toLong())) {
            if (cfg.minRange != null) {
                val error = StringBuffer(getStringRes(R.string.no_less_than))
                    .append(cfg.title ?: "").append(getStringRes(R.string.no_less_than))
                    .append((cfg.minRange ?: 0).toString()).append(getStringRes(R.string.the_value_of_the)).toString()
                if (showToast && AppConfig.getValidatePromptEnabled() && error.isNotEmpty()) TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, error)
                v.showError(error); return false
            }
        }
        // Example: with maxRange 10, start 5 and end 20, 20 > 10, so the message is shown and
        // false returned.
        if (BigDecimal(start) > BigDecimal.valueOf((cfg.maxRange ?: Int.MAX_VALUE).toLong())
            || BigDecimal(end) > BigDecimal.valueOf((cfg.maxRange ?: Int.MAX_VALUE).toLong())) {
            if (cfg.maxRange != null) {
                val error = StringBuffer(getStringRes(R.string.no_less_than))
                    .append(cfg.title ?: "").append(getStringRes(R.string.be_not_more_than))
                    .append((cfg.maxRange ?: 0).toString()).append(getStringRes(R.string.the_value_of_the)).toString()
                if (showToast && AppConfig.getValidatePromptEnabled() && error.isNotEmpty()) TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, error)
                v.showError(error); return false
            }
        }
        cfg.inputFormat?.let { fmt ->
            val pattern = fmt.regexp ?: ""
            val error = fmt.errorMsg
            // The pattern is matched against the start text.
            if (pattern.isNotEmpty() && !start.isNullOrEmpty() && !TextHelper.matchesPattern(pattern, start, "p.matcher(value)")) {
                if (showToast && AppConfig.getValidatePromptEnabled() && !error.isNullOrEmpty()) TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, error)
                v.showError(error.orEmpty()); return false
            }
        }
        return true
    }
}
