package app.lowcode.metadata

import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.form.cache.BaseFormRepository
import lowcode.rule.validation.ConditionOperator
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.bean.lowCode.rule.*
import app.cert.data.json.util.ext.*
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
        // Throws ClassCastException for any other bean type; the loaded data lands in
        // bean.editValue, and this returns Unit.
        return loadFormData(bean as LCTalteNorBean, metadataValue)
    }

    override fun createBean() = LCTalteNorBean()

    override suspend fun convertBean(bean: BaseLowCodeBean, renderObj: JSONObject) {
        val sbean = bean as LCTalteNorBean
        val props = renderObj.getObj("props")
        // Each prop keeps its value under the key "<type>Value"
        val appId = props.getObj("appId")
        val formId = props.getObj("formId")
        val formName = props.getObj("formName")
        sbean.talteNorFormQueryParameter = FormQueryParameter(
            appId.str("${appId.str("type")}Value"),
            formId.str("${formId.str("type")}Value"),
            formName.str("${formName.str("type")}Value"),
        )
        val mode = props.getObj("mode")
        // Only the exact value "multiple" enables multiple choice; a missing or other value means
        // single choice.
        sbean.multipleChoice = mode.str("${mode.str("type")}Value") == "multiple"
        val showType = props.getObj("showType")
        // Falls back to "card" when no show type is set.
        sbean.showType = showType.str("${showType.str("type")}Value") ?: "card"
        val allowCreate = props.getObj("allowCreate")
        // A missing or non-true value leaves creation disabled.
        sbean.allowCreate = allowCreate.bool("${allowCreate.str("type")}Value") == true

        val conditions = ArrayList<LowCodeValidatorRule>()
        val conditionsObj = props.getObj("conditions")
        // The conditions value holds the combining operator under "condition" and the rule objects
        // under "rules".
        val conditionObj = conditionsObj.getObj("${conditionsObj.str("type")}Value")
        val condition = conditionObj.str("condition")
        val ruleArray = conditionObj._array("rules")
        for (i in 0 until ruleArray.length()) {
            // Rules that fail to parse are dropped rather than stopping the loop.
            ruleArray.jsonObjet(i).toString().parse(LowCodeValidatorRule::class.java)?.apply {
                conditions.add(this)
            }
        }
        conditions.forRule {

        }

        sbean.conditions = LowCodeValidatorCondition(
            condition = condition ?: ConditionOperator.AND.name,
            rules = conditions
        )

        val showFields = props.getObj("showFields")
        val fieldArray = showFields._array("${showFields.str("type")}Value")
        val fieldNames = ArrayList<String>()
        for (i in 0 until fieldArray.length()) {
            // Null entries become empty strings, so names keep their array positions.
            fieldNames.add(fieldArray.strAt(i) ?: "")
        }
        sbean.showFieldFieldNameList = fieldNames
    }

    suspend fun loadFormData(bean: LCTalteNorBean, value: MetadataDataValue) {
        // Once index reaches 3, nothing is loaded and editValue keeps its current value.
        if(index >= 3) return

        with(
            withContext(
                Dispatchers.IO, BaseFormRepository().run {
                    TalteNorDataResolver(
                        value,
                        RelationExceptionHandler(CoroutineExceptionHandler) { t ->

                        },
                        this,
                        bean,
                        index
                    )
                }
            )
        ) {
            bean.editValue = this
        }
    }

    companion object
}
