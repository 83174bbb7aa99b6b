/*
 * Reads a related-form component's render JSON into an LCTalteNorBean and later loads that
 * component's value. convertBean takes each setting from renderObj.props and fills the bean's
 * query parameters, selection mode, display type, create flag, filter rules and shown field names.
 * applyMetadataValue hands the bean to loadFormData. loadFormData runs a TalteNorDataResolver on
 * the IO dispatcher and stores its result in the bean's editValue.
 */
package app.lowcode.metadata

import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.form.cache.BaseFormRepository
import lowcode.rule.validation.ConditionOperator
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.bean.lowCode.rule.*
import app.ext.fromJson
import app.ext.getBoolean
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.ext.getJsonObjectAt
import app.ext.getString
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TalteNorParser: BaseMetadataResolver() {
    override suspend fun applyMetadataValue(
        bean: BaseLowCodeBean,
        renderObj: JSONObject,
        metadataValue: MetadataDataValue
    ): Any? {
        // The cast throws ClassCastException for any other bean type, and loadFormData writes into
        // bean.editValue instead of returning data, so the value returned here is Unit.
        return loadFormData(bean as LCTalteNorBean, metadataValue)
    }

    override fun createBean() = LCTalteNorBean()

    override suspend fun convertBean(bean: BaseLowCodeBean, renderObj: JSONObject) {
        val sbean = bean as LCTalteNorBean
        val props = renderObj.getJsonObject("props")
        // Each prop keeps its value under the key "<type>Value"
        val appId = props.getJsonObject("appId")
        val formId = props.getJsonObject("formId")
        val formName = props.getJsonObject("formName")
        // For example, appId {"type":"static","staticValue":"a1"} yields "a1".
        sbean.talteNorFormQueryParameter = FormQueryParameter(
            getString(appId, "${getString(appId, "type")}Value"),
            getString(formId, "${getString(formId, "type")}Value"),
            getString(formName, "${getString(formName, "type")}Value"),
        )
        val mode = props.getJsonObject("mode")
        // Only the exact string "multiple" enables multiple choice; a missing or different value
        // leaves it false.
        sbean.multipleChoice = getString(mode, "${getString(mode, "type")}Value") == "multiple"
        val showType = props.getJsonObject("showType")
        // Falls back to "card" when the value is absent.
        sbean.showType = getString(showType, "${getString(showType, "type")}Value") ?: "card"
        val allowCreate = props.getJsonObject("allowCreate")
        // Comparing with true maps a null or missing flag to false.
        sbean.allowCreate = getBoolean(allowCreate, "${getString(allowCreate, "type")}Value") == true

        val conditions = ArrayList<LowCodeValidatorRule>()
        val conditionsObj = props.getJsonObject("conditions")
        val conditionObj = conditionsObj.getJsonObject("${getString(conditionsObj, "type")}Value")
        val condition = getString(conditionObj, "condition")
        val ruleArray = conditionObj.getJsonArray("rules")
        for (i in 0 until ruleArray.length()) {
            // Rules that fromJson cannot map come back null, and the safe call skips them.
            ruleArray.getJsonObjectAt(i).toString().fromJson(LowCodeValidatorRule::class.java)?.apply {
                conditions.add(this)
            }
        }
        conditions.forRule {

        }

        // With no condition string, the rules are joined with AND.
        sbean.conditions = LowCodeValidatorCondition(
            condition = condition ?: ConditionOperator.AND.name,
            rules = conditions
        )

        val showFields = props.getJsonObject("showFields")
        val fieldArray = showFields.getJsonArray("${getString(showFields, "type")}Value")
        val fieldNames = ArrayList<String>()
        for (i in 0 until fieldArray.length()) {
            // Null entries become empty strings, so the list keeps one entry per array position.
            fieldNames.add(getString(fieldArray, i) ?: "")
        }
        sbean.showFieldFieldNameList = fieldNames
    }

    suspend fun loadFormData(bean: LCTalteNorBean, value: MetadataDataValue) {
        // Once level reaches 3, nothing is loaded and editValue keeps its current value.
        if(level >= 3) return

        // The resolver built from a fresh BaseFormRepository is the block that withContext runs on
        // Dispatchers.IO, and whatever it returns replaces editValue.
        with(
            withContext(
                Dispatchers.IO, BaseFormRepository().run {
                    TalteNorDataResolver(
                        value,
                        RelationExceptionHandler(CoroutineExceptionHandler) { t ->

                        },
                        this,
                        bean,
                        level
                    )
                }
            )
        ) {
            bean.editValue = this
        }
    }

    companion object
}
