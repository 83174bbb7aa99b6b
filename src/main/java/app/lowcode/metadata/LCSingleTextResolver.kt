/*
 * Fills a single-line text bean in three steps: convertBean sets the hint from props.placeholder,
 * applyMetadataValue copies the stored single-text value, and applyRule turns a rule object into
 * length limits or an input format. Each call handles one rule object, so a length rule and a
 * format rule set only their own fields and leave the others untouched.
 */
package app.lowcode.metadata

import app.ext.getInteger
import app.ext.getString
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getJsonObject
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSingleTextBean
import org.json.JSONObject

class LCSingleTextResolver : BaseMetadataResolver() {
    override fun createBean() = LCSingleTextBean()
    override suspend fun convertBean(bean: BaseLowCodeBean, obj: JSONObject) {
        bean as LCSingleTextBean
        // 设置提示文字
        val props = obj.getJsonObject("props")
        val placeholder = props.getJsonObject("placeholder")
        bean.hint = getString(placeholder, getString(placeholder, "type") + "Value")
    }

    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        obj: JSONObject,
        value: MetadataDataValue,
    ) {
        bean as LCSingleTextBean
        bean.text = value.valueSingleText
    }

    override suspend fun applyRule(bean: BaseLowCodeBean, obj: JSONObject) {
        // 需要处理内容长度和内容格式等其他高级功能
        parsingValidateRuleConfig(bean as LCSingleTextBean, obj)
    }

    /**
     * Rule keys other than "length" and "format" fall through the when and change nothing on the
     * bean.
     */
    suspend fun parsingValidateRuleConfig(bean: LCSingleTextBean, obj: JSONObject) {
        // 检查规则的键值
        when(getString(obj, "key")){
            "length" -> {
                // 值内容为{min:最小值, max:最大值}
                val params = obj.getJsonObject("params")
                bean.minLength = getInteger(params, "min")
                bean.maxLength = getInteger(params, "max")
            }
            "format" -> {
                // 值内容为{type:类型, regexp:正则表达式, errorMsg:提示}
                val params = obj.getJsonObject("params")
                val errorMsg = params.getJsonObject("errorMsg")
                // The error message is resolved like the hint: its type field names the key, so a
                // type of "text" reads "textValue".
                bean.inputFormat = LCSingleTextBean.InputFormat(
                    getString(params, "type"),
                    getString(params, "regexp"),
                    getString(errorMsg, getString(errorMsg, "type") + "Value")
                )
            }
        }
    }
}
