/*
 * Builds number input beans from low-code JSON. createBean supplies an empty LCNumberBean,
 * applyJson fills its display settings from the props object, and applyValidateRule applies one
 * validation rule object per call. Each method casts the bean to LCNumberBean, so any other bean
 * type throws ClassCastException.
 */
package app.metadata.json

import app.metadata.JsonMetadataAdapter
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCNumberBean
import org.json.JSONObject

internal class NumberJsonAdapter : JsonMetadataAdapter() {
    override fun createBean(): BaseLowCodeBean {
        return LCNumberBean()
    }

    override suspend fun applyJson(bean: BaseLowCodeBean, json: JSONObject) {
        val bean2= bean as LCNumberBean
        val props = getJsonObject(json, "props")

        bean2.hint = getString(props, "placeholder")

        val style = getString(props, "formatType")
        // Only these three formatType values set a unit; a null or other value leaves both units
        // untouched. For example, priceUnit reads the left unit from the props entry that is also
        // named priceUnit.
        style?.let { appStyle ->
            when (appStyle) {
                "priceUnit" -> {
                    bean2.leftUnit = getString(props,appStyle)
                }

                "percentUnit" -> {
                    bean2.rightUnit = "%"
                }

                "customUnit" -> {
                    bean2.rightUnit = getString(props,appStyle)
                }
            }
        }

        bean2.showThousands = getBoolean(props, "showThousands")

        bean2.showDecimalPlace = getBoolean(props, "showDecimal")

        // Comparing with true also covers a null flag, so decimalPlace is read only when
        // showDecimal was exactly true.
        if(true == bean2.showDecimalPlace){
            bean2.decimalPlace = getInt(props, "decimalCount")
        }
    }

    override suspend fun applyValidateRule(bean: BaseLowCodeBean, json: JSONObject) {
        val bean2= bean as LCNumberBean
        validateRuleConfig(bean2,json)
    }

    suspend fun validateRuleConfig(bean: LCNumberBean,json: JSONObject){
        val key: String? = getStringValue(json, "key")

        // A rule whose key is neither range nor format changes nothing.
        if ("range" == key) {
            val params = getJsonObject(json, "params")
            bean.minRange = getDouble(params,"min")
            bean.maxRange = getDouble(params,"max")

        } else if ("format" == key) {
            val params = getJsonObject(json, "params")
            val errorMsg = getJsonObject(params, "errorMsg")
            // The third argument's key is built from the type, so a type of length reads
            // lengthValue from errorMsg.
            bean.setInputFormat(
                LCNumberBean.InputFormat(
                    getStringValue(errorMsg, "type"),
                    getStringValue(errorMsg, "regexp"),
                    getStringValue(errorMsg, getStringValue(errorMsg, "type") + "Value")
                )
            )
        }
    }
}
