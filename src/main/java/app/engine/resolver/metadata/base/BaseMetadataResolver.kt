/*
 * Turns one widget JSONObject into a BaseLowCodeBean through a fixed chain of steps, each wrapped
 * in errorScope so a thrown exception skips only that step. populateBean fills the common fields
 * and copies dataId and dataJson from this resolver, validation rules then set required or go to
 * applyRule, dynamicDefaultValue is parsed, and convertBean runs. Last, the metadata value built
 * from bean.dataJson can override required, editable and visible. Subclasses customize through
 * createBean and the open hooks, and dataId and dataJson must be set before asyncConvert to reach
 * the bean.
 */
package app.engine.resolver.metadata.base

import app.ext.getBoolean
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.ext.getJsonObjectAt
import app.ext.getString
import app.binding.registry.resolver.ItemResolver
import app.lowcode.dispatch.toMetadataValue
import app.ext.fromJson
import com.norvivex.slm.bean.DynamicDefaultValue
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

open class BaseMetadataResolver : ItemResolver<JSONObject, BaseLowCodeBean> {

    var dataId: String? = null
    var dataJson: String? = null
    var level: Int = 0

    /**
     * Every item passes through unchanged.
     */
    override fun validateItem(item: JSONObject): JSONObject? = item

    override suspend fun asyncConvert(jsonObject: JSONObject): BaseLowCodeBean? {
        val bean = createBean()
        errorScope {
            populateBean(bean, jsonObject)
        }
        errorScope {
            // If a rule throws partway through, the rules before it stay applied.
            val jsonArray = jsonObject.getJsonArray("validateRuleConfig")
            for (i in 0 until jsonArray.length()) {
                val rule = jsonArray.getJsonObjectAt(i)
                // A "required" rule only sets the flag and never reaches applyRule.
                if (getString(rule, "key") == "required") {
                    bean.required = true
                } else {
                    applyRule(bean, rule)
                }
            }
        }
        errorScope {
            val dynamicDefault = jsonObject
                .getJsonObject("dynamicDefaultValue")
                .toString()
            bean.dynamicDefaultValue = dynamicDefault.fromJson(DynamicDefaultValue::class.java)
        }
        errorScope {
            convertBean(bean, jsonObject)
        }
        errorScope {
            // This step runs last so its flags win over the JSON flags; a null field keeps the
            // earlier value, so editable null leaves the JSON editable in place.
            toMetadataValue(bean.dataJson, bean)?.let { value ->
                value.required?.let { bean.required = it }
                value.editable?.let { bean.editable = it }
                value.visible?.let { bean.visible = it }
                applyMetadataValue(bean, jsonObject, value)
            }
        }
        return bean
    }

    open fun createBean(): BaseLowCodeBean = BaseLowCodeBean()

    open suspend fun convertBean(bean: BaseLowCodeBean, jsonObject: JSONObject): Any? = Unit

    open suspend fun applyMetadataValue(bean: BaseLowCodeBean, jsonObject: JSONObject, value: MetadataDataValue): Any? = Unit

    open suspend fun applyRule(bean: BaseLowCodeBean, rule: JSONObject) = Unit

    open suspend fun populateBean(bean: BaseLowCodeBean, jsonObject: JSONObject) {
        val name = jsonObject.getJsonObject("name")
        bean.appId = getString(jsonObject, "id")
        bean.formCode = getString(jsonObject, "formCode")
        // Missing strings here become "", while appId and formCode stay null.
        bean.widgetType = getString(jsonObject, "widgetType") ?: ""
        bean.dataType = getString(jsonObject, "dataType") ?: ""
        bean.code = getString(jsonObject, "code") ?: ""
        bean.id = getString(jsonObject, "id") ?: ""
        bean.fieldName = getString(jsonObject, "fieldName") ?: ""
        // The key comes from the name object's own type, so {"type":"text","textValue":"Age"}
        // gives the title "Age".
        bean.title = getString(name, getString(name, "type") + "Value")
        // A missing or non-true value yields false.
        bean.visible = getBoolean(jsonObject, "visible") == true
        bean.visibleWhenCreate = getBoolean(jsonObject, "visibleWhenCreate") == true
        bean.editable = getBoolean(jsonObject, "editable") == true
        bean.dataId = dataId
        bean.dataJson = dataJson
    }

    // Runs one conversion step; a failure other than cancellation is swallowed so the remaining steps still run.
    suspend fun errorScope(block: suspend () -> Unit) {
        runCatching { block() }.onFailure { if (it is CancellationException) throw it }
    }
}
