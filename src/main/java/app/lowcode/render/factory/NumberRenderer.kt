/*
 * Turns a low-code number item into a formatted line of text with optional unit labels. createView
 * builds an LCModeTextView styled from the renderer's layoutMode and layoutParams. bind then casts
 * the engine item to LCNumberBean and parses its raw text as a BigDecimal. It formats that value
 * with optional three-digit grouping and a chosen count of fraction digits, and adds unit labels
 * as drawables at the start and end of the text.
 */
package app.lowcode.render.factory

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.ext.formatAmount as formatNumber
import app.ext.toDisplayText
import app.lowcode.render.base.BaseViewRenderer
import app.support.outline.text.TextHelper
import com.norvivex.slm.bean.lowCode.LCNumberBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import viewbuild.engine.ViewBuildEngine

class NumberRenderer : BaseViewRenderer() {

    /**
     * Both casts throw ClassCastException if the engine pairs this renderer with a different view
     * or item type.
     */
    override fun bind(view: View, item: ViewBuildEngine.EngineItem) {
        val vw = view as LCModeTextView
        val obj = item as LCNumberBean

        val text = obj.text

        // Null or empty text skips number parsing and unit drawables and is passed through
        // toDisplayText as is.
        if (text.isNullOrEmpty()) {
            vw.text = text.toDisplayText()
        } else {
            // A null showThousands counts as false, so grouping is off unless it is explicitly
            // true.
            val groupingSize: Int = if (obj.showThousands == true) 3 else 0
            // Fraction digits are decimalPlace, or 8 when that is null, when showDecimalPlace is
            // true, and 0 otherwise.
            var fractionDigits = if (obj.showDecimalPlace == true) obj.decimalPlace ?: 8 else 0

            // Without a configured decimal place, keep as many fraction digits as the raw text has
            if (obj.decimalPlace == null && text.contains(".")) {
                // This override applies even when showDecimalPlace is false, so "12.345" with no
                // decimalPlace keeps 3 digits.
                val values = text.split(".")
                if (values.size >= 2) {
                    val fractionalString = values[1]
                    fractionDigits = fractionalString.length
                }
            }
            // toBigDecimal throws NumberFormatException when the text is not a valid decimal
            // number.
            vw.text = text.toString().toBigDecimal().formatNumber(
                groupingSize = groupingSize, scale = fractionDigits
            )
            val leftUnit = obj.leftUnit
            val color = layoutMode.color()
            if (!leftUnit.isNullOrEmpty()) vw.setCompoundDrawablesRelativeWithIntrinsicBounds(
                vw.createTextDrawable(leftUnit, color), null, null, null
            )
            val rightUnit = obj.rightUnit
            val color1 = layoutMode.color()
            // The setter replaces all four drawables, so an existing left unit is read back from
            // index 0 to keep it beside the right unit.
            if (!rightUnit.isNullOrEmpty()) vw.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (!leftUnit.isNullOrEmpty()) vw.compoundDrawablesRelative[0] else null,
                null, vw.createTextDrawable(rightUnit, color1), null
            )
        }
    }

    override fun createView(context: Context): View {
        val vw = LCModeTextView(context)
        vw.layoutParams = layoutParams
        TextHelper.applyModeTextStyle(layoutMode,vw, true)
        vw.ellipsize = TextUtils.TruncateAt.END
        TextHelper.applyTextColor(layoutMode,context,vw)
        vw.textSize = layoutMode.textSize()
        vw.typeface = layoutMode.typeface()
        return vw
    }
}
