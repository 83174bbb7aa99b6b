/*
 * Fills an LCSylaRiaBean from the "props" object of its metadata. The props give the app and form
 * to query, the fields to show, a filter made of an operator and a list of validator rules, and
 * whether creating records is allowed. Some prop values are arrays or nested objects rather than
 * strings. applyMetadataValue only checks the bean type, so this bean takes nothing from a stored
 * metadata value.
 */
package app.lowcode.metadata

import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.getBoolean
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.ext.getJsonObjectAt
import app.ext.getString
import app.ext.fromJson
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSylaRiaBean
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorRule
import com.norvivex.slm.bean.lowCode.rule.forRule
import lowcode.rule.validation.ConditionOperator
import org.json.JSONObject

class SylaRiaResolver : BaseMetadataResolver() {
    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        metadataBean: JSONObject,
        metadataValue: MetadataDataValue
    ) {
        // Only the cast runs here. It throws ClassCastException for other bean types, and nothing
        // from metadataValue reaches the bean.
        bean as LCSylaRiaBean
    }

    override fun createBean(): BaseLowCodeBean {
        return LCSylaRiaBean()
    }

    override suspend fun convertBean(bean: BaseLowCodeBean, metadataBean: JSONObject) {
        bean as LCSylaRiaBean
        // Each prop keeps its value under the key "<type>Value"
        val props = metadataBean.getJsonObject("props")

        val queryAppIdObj = props.getJsonObject("appId")
        val queryAppIdType = queryAppIdObj.getString("type")
        bean.queryAppId = queryAppIdObj.getString("${queryAppIdType}Value")

        val queryFormCodeObj = props.getJsonObject("formId")
        val queryFormCodeType = queryFormCodeObj.getString("type")
        bean.queryFormCode = queryFormCodeObj.getString("${queryFormCodeType}Value")

        val showFields = ArrayList<String>()
        val showFieldsObj = props.getJsonObject("showFields")
        val showFieldsType = showFieldsObj.getString("type")
        // The value under the type key must be a JSON array of field names.
        val showFieldArray = showFieldsObj.getJsonArray("${showFieldsType}Value")
        for (i in 0 until showFieldArray.length()) {
            // Null entries become "", so showFields keeps one entry per array position. For
            // example, ["name", null] gives ["name", ""].
            showFields.add(getString(showFieldArray, i) ?: "")
        }
        bean.showFields = showFields

        val conditions = ArrayList<LowCodeValidatorRule>()
        val conditionObj = props.getJsonObject("conditions")
        val conditionType = conditionObj.getString("type")
        val conditionValue = conditionObj.getJsonObject("${conditionType}Value")
        // conditionValue holds a "condition" operator name and a "rules" array. A missing
        // condition falls back to the name of AND below.
        val condition = conditionValue.getString("condition")
        val ruleArray = conditionValue.getJsonArray("rules")
        for (i in 0 until ruleArray.length()) {
            // Each rule is turned back into text so that fromJson can map it to
            // LowCodeValidatorRule.
            val ruleJson = ruleArray.getJsonObjectAt(i).toString()
            val rule = ruleJson.fromJson(LowCodeValidatorRule::class.java)
            // Entries that fromJson cannot map are skipped, so the conditions list can hold fewer
            // rules than the JSON array.
            if (rule != null) {
                conditions.add(rule)
            }
        }
        // The collected rules pass through forRule with RuleFieldNormalizer before they are
        // wrapped in the condition.
        conditions.forRule(RuleFieldNormalizer)
        bean.conditions = LowCodeValidatorCondition(
            condition = condition ?: ConditionOperator.AND.name,
            rules = conditions
        )

        val allowCreateObj = props.getJsonObject("allowCreate")
        val allowCreateType = allowCreateObj.getString("type")
        val allowCreateValue = allowCreateObj.getBoolean("${allowCreateType}Value")
        // A null flag and a false flag both give false, so allowCreate never ends up null.
        bean.allowCreate = allowCreateValue == true
    }
}
