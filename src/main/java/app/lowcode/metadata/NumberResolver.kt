/*
 * Builds a number input bean from low-code metadata. createBean supplies an empty LCNumberBean.
 * convertBean fills in its hint, its unit, its thousands-separator flag and its decimal settings
 * from the "props" object. applyMetadataValue copies a stored value into the bean, and applyRule
 * adds range limits or an input format. Each override first casts the incoming bean to
 * LCNumberBean, so callers must pass that bean type, such as the one createBean returns.
 */
package app.lowcode.metadata

import app.ext.getAny
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getBoolean
import app.ext.getJsonObject
import app.ext.getString
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCNumberBean
import org.json.JSONObject

class NumberResolver : BaseMetadataResolver() {
    override fun createBean(): BaseLowCodeBean {
        return LCNumberBean()
    }

    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        metadataBean: JSONObject,
        metadataValue: MetadataDataValue
    ) {
        // The cast throws ClassCastException for any other bean type, and it smart-casts bean for
        // the assignment below.
        bean as LCNumberBean
        bean.text = metadataValue.valueNumber
    }

    override suspend fun convertBean(bean: BaseLowCodeBean, metadataBean: JSONObject) {
        bean as LCNumberBean
        // Each prop keeps its value under the key "<type>Value"
        val props = metadataBean.getJsonObject("props")
        val placeholder = props.getJsonObject("placeholder")
        val placeholderType = placeholder.getString("type")
        // For example, a placeholder of {"type":"text","textValue":"Enter amount"} sets hint to
        // "Enter amount".
        bean.hint = placeholder.getString(placeholderType + "Value")

        val formatObj = props.getJsonObject("formatType")
        val formatType = formatObj.getString("type")
        val formatValue = formatObj.getString(formatType + "Value")
        // The format value also names the prop that holds the unit
        when (formatValue) {
            "customUnit" -> {
                val unitObj = props.getJsonObject(formatValue)
                val unitType = unitObj.getString("type")
                bean.rightUnit = unitObj.getString(unitType + "Value")
            }

            "priceUnit" -> {
                val priceObj = props.getJsonObject(formatValue)
                val priceType = priceObj.getString("type")
                // For example, a format value of "priceUnit" with props.priceUnit
                // {"type":"text","textValue":"$"} sets leftUnit to "$" and leaves rightUnit
                // untouched.
                bean.leftUnit = priceObj.getString(priceType + "Value")
            }

            "percentUnit" -> {
                bean.rightUnit = "%"
            }
        }

        val showThousandsObj = props.getJsonObject("showThousands")
        val showThousandsType = showThousandsObj.getString("type")
        val showThousandsValue = showThousandsObj.getBoolean(showThousandsType + "Value")
        bean.showThousands = showThousandsValue

        val showDecimalObj = props.getJsonObject("showDecimal")
        val showDecimalType = showDecimalObj.getString("type")
        val showDecimalValue = showDecimalObj.getBoolean(showDecimalType + "Value")
        bean.showDecimalPlace = showDecimalValue
        // decimalCount is read only when showDecimal is true. When showDecimal is false or
        // missing, decimalPlace keeps the value the bean already had.
        if (bean.showDecimalPlace == true) {
            val decimalObj = props.getJsonObject("decimalCount")
            val decimalType = decimalObj.getString("type")
            val decimalValue = decimalObj.getInt(decimalType + "Value")
            bean.decimalPlace = decimalValue
        }
    }

    override suspend fun applyRule(bean: BaseLowCodeBean, rule: JSONObject) {
        // The cast makes Kotlin pick the LCNumberBean overload below, so this call delegates to it
        // instead of calling itself.
        applyRule(bean as LCNumberBean, rule)
    }

    suspend fun applyRule(bean: LCNumberBean, rule: JSONObject) {
        // Rule keys other than "range" and "format" leave the bean unchanged.
        val ruleKey = rule.getString("key")
        if (ruleKey == "range") {
            val params = rule.getJsonObject("params")
            // A missing or non-numeric bound becomes null, and toInt truncates fractions toward
            // zero. For example, a min of 2.9 becomes 2 and a min of -2.9 becomes -2.
            bean.minRange = (getAny(params, "min") as? Number)?.toInt()
            bean.maxRange = (getAny(params, "max") as? Number)?.toInt()
        } else if (ruleKey == "format") {
            val params = rule.getJsonObject("params")
            val errorMsgObj = params.getJsonObject("errorMsg")
            val inputFormat = LCNumberBean.InputFormat(
                type = params.getString("type"),
                regexp = params.getString("regexp"),
                errorMsg = errorMsgObj.getString(errorMsgObj.getString("type") + "Value"),
            )
            bean.inputFormat = inputFormat
        }
    }
}
