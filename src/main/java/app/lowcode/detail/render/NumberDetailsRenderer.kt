/*
 * Formats a number field for the detail page. bindView reads the raw text of an LCNumberBean,
 * works out thousands grouping and decimal places from the bean's settings, and writes the
 * formatted string with its units to an LCDetailsNumberView. Null or empty text skips formatting
 * and goes through displayText.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import app.ext.formatAmount as formatNumber
import app.ext.displayText
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCNumberBean
import com.norvivex.slm.engine.detail.view.LCDetailsNumberView
import lowcode.detail.render.FieldWidget

/**
 * 数字字段详情渲染器。
 * 根据模板上的小数位数、千分位格式配置将数字值格式化后展示。
 */
class NumberDetailsRenderer : FieldWidget<View, BaseLowCodeBean>() {

    override fun createFieldView(context: Context): View = LCDetailsNumberView(context)

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val v = view as LCDetailsNumberView
        val b = bean as LCNumberBean

        v.title = b.title

        val numString = b.text
        val dsText = if (numString.isNullOrEmpty()) {
            numString.displayText
        } else {
            // The grouping size is 3 only when showThousands is true, and null or false both give
            // 0.
            val thousands = if (b.showThousands == true) 3 else 0
            var decimal = if (b.showDecimalPlace == true) (b.decimalPlace ?: 8) else 0
            // When decimalPlace is set, the count is decimalPlace if showDecimalPlace is true and
            // 0 otherwise. When it is null, the digits after the first dot decide, so "12.345"
            // gives 3, while "12" keeps the 8 or 0 from the line above.
            val decimalPlace = if (b.decimalPlace != null) {
                decimal
            } else {
                if (numString.contains(".")) {
                    val list = numString.split(".")
                    if (list.size >= 2) {
                        decimal = list[1].length
                        decimal
                    } else decimal
                } else decimal
            }
            // 调用 formatNumber 进行数字的格式化展示
            StringBuffer().apply {
                append(b.leftUnit ?: " ")
                // toBigDecimal throws NumberFormatException when the text is not a valid number.
                append(numString.toBigDecimal().formatNumber(true, thousands, decimalPlace))
                append(b.rightUnit ?: "")
            }.toString()
        }
        v.text = dsText
    }
}
