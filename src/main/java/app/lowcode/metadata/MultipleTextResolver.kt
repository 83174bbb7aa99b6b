/*
 * Maps a multiple-text low-code component onto an LCMultipleTextBean. createBean supplies the
 * bean, and convertBean fills its hint from the placeholder prop. applyRule adds length limits or
 * an input format from one validation rule, and applyMetadataValue copies the stored multiple-text
 * value. Texts are found indirectly: an entry's "type" string plus "Value" names the key that
 * holds the text.
 */
package app.lowcode.metadata

import app.ext.getInteger
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonObject
import app.ext.getString
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMultipleTextBean
import org.json.JSONObject

class MultipleTextResolver: BaseMetadataResolver() {

    override suspend fun applyMetadataValue(bean: BaseLowCodeBean, obj: JSONObject, value: MetadataDataValue) {
        (bean as LCMultipleTextBean).text = value.valueMultipleText
    }

    override fun createBean() = LCMultipleTextBean()

    override suspend fun convertBean(bean: BaseLowCodeBean, obj: JSONObject) {
        val mtb = (bean as LCMultipleTextBean)
        // 提示信息
        val props = obj.getJsonObject("props")
        // From here on, obj names the placeholder object and shadows the parameter.
        val obj = props.getJsonObject("placeholder")
        // For example, if type were "static", the hint would be read from the "staticValue" key.
        mtb.hint = obj.getString(obj.getString("type") + "Value")
    }

    override suspend fun applyRule(bean: BaseLowCodeBean, obj: JSONObject) {
        parsingValidateRuleConfig(bean as LCMultipleTextBean, obj)
    }

    suspend fun parsingValidateRuleConfig(bean: LCMultipleTextBean, obj: JSONObject) {
        val key = obj.getString("key")
        // Each call handles a single rule object, so several rules need several calls; keys other
        // than "length" and "format" leave the bean unchanged.
        when (key) {
            "length" -> {
                val params = obj.getJsonObject("params")
                val min = getInteger(params, "min")
                bean.minLength = min
                val max = getInteger(params, "max")
                bean.maxLength = max
            }
            "format" -> {
                val params = obj.getJsonObject("params")
                val errorMsg = params.getJsonObject("errorMsg")
                // The error message uses the same type-plus-"Value" lookup as the placeholder.
                bean.inputFormat = LCMultipleTextBean.InputFormat(
                    type = params.getString("type"),
                    regexp = params.getString("regexp"),
                    errorMsg = errorMsg.getString(errorMsg.getString("type") + "Value")
                )
            }
        }
    }
}
