/*
 * Shows a number field on a detail screen: bindView fills an LCDetailsNumberView from an
 * LCNumberBean. Null or empty text goes straight through displayText. Any other text is parsed as
 * a BigDecimal, formatted using grouping and precision settings from the bean, and wrapped in the
 * bean's left and right units.
 */
package app.lowcode.detail.binder

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCNumberBean
import com.norvivex.slm.engine.detail.view.LCDetailsNumberView
import app.lowcode.detail.DetailBinder
import app.ext.displayText as formatText
import app.common.util.formatDecimal

class NumberDetailBinder : DetailBinder() {

    override fun createView(context: Context): View {
        return LCDetailsNumberView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val numberDetail = view as LCDetailsNumberView
        val numberBean = bean as LCNumberBean

        numberDetail.title = numberBean.title

        val number = numberBean.text
        if (number.isNullOrEmpty()) {
            numberDetail.text = formatText(number)
        } else {
            val integer: Int = if (numberBean.showThousands == true) 3 else 0
            var decimalPlaces: Int = when {
                // When showDecimalPlace is on but decimalPlace is null, 8 is the default, but the
                // check below replaces it whenever the text holds a dot.
                numberBean.showDecimalPlace == true -> numberBean.decimalPlace ?: 8
                else -> 0
            }

            // Without a configured precision, keep as many decimals as the raw text has
            if (numberBean.decimalPlace == null && number.contains(".")) {
                // For example, "12.345" with no decimalPlace gives 3 places, even when
                // showDecimalPlace is false.
                val parts = number.split(".")
                if (parts.size >= 2) {
                    decimalPlaces = parts[1].length
                }
            }

            val builder = StringBuilder()
            builder.append(numberBean.leftUnit ?: " ")
            // toBigDecimal throws NumberFormatException when the text is not a valid number.
            builder.append(number.toBigDecimal().formatDecimal(true, integer, decimalPlaces))


            builder.append(numberBean.rightUnit ?: "")

            numberDetail.text = builder.toString()
        }
    }

}
