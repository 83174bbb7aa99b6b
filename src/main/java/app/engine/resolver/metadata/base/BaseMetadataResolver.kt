package app.engine.resolver.metadata.base

import app.binding.registry.resolver.ItemResolver
import app.lowcode.dispatch.toMetadataValue
import app.ext.fromJson
import app.ext.getBooleanOrNull
import app.ext.getJSONObjectAt
import app.ext.getStringOrNull
import app.ext.jsonArray
import app.ext.jsonObjet
import com.norvivex.slm.bean.DynamicDefaultValue
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import org.json.JSONObject

open class BaseMetadataResolver : ItemResolver<JSONObject, BaseLowCodeBean> {

    /**
     * Copied into each bean by populateBean, so set these before converting.
     */
    var dataId: String? = null
    var dataJson: String? = null
    var index: Int = 0

    override fun validateItem(item: JSONObject): JSONObject? = item

    override suspend fun asyncConvert(jsonObject: JSONObject): BaseLowCodeBean? {
        val bean = createBean()
        errorScope {
            populateBean(bean, jsonObject)
        }
        errorScope {
            val jsonArray = jsonObject.jsonArray("validateRuleConfig")
            for (i in 0 until jsonArray.length()) {
                val rule = jsonArray.getJSONObjectAt(i)
                // A "required" rule only sets the flag; every other rule goes to applyRule, which
                // does nothing by default.
                if (rule.getStringOrNull("key") == "required") {
                    bean.required = true
                } else {
                    applyRule(bean, rule)
                }
            }
        }
        errorScope {
            val dynamicDefault = jsonObject
                .jsonObjet("dynamicDefaultValue")
                .toString()
            bean.dynamicDefaultValue = dynamicDefault.fromJson(DynamicDefaultValue::class.java)
        }
        errorScope {
            convertBean(bean, jsonObject)
        }
        errorScope {
            // Must run after populateBean because it reads bean.dataJson; only non-null required,
            // editable and visible values replace the flags set by earlier steps.
            toMetadataValue(bean.dataJson, bean)?.let { value ->
                value.required?.let { bean.required = it }
                value.editable?.let { bean.editable = it }
                value.visible?.let { bean.visible = it }
                applyMetadataValue(bean, jsonObject, value)
            }
        }
        // Always returns the bean, even when every step failed, so fields may keep their defaults.
        return bean
    }

    open fun createBean(): BaseLowCodeBean = BaseLowCodeBean()

    open suspend fun convertBean(bean: BaseLowCodeBean, jsonObject: JSONObject): Any? = Unit

    open suspend fun applyMetadataValue(bean: BaseLowCodeBean, jsonObject: JSONObject, value: MetadataDataValue): Any? = Unit

    open suspend fun applyRule(bean: BaseLowCodeBean, rule: JSONObject) = Unit

    open suspend fun populateBean(bean: BaseLowCodeBean, jsonObject: JSONObject) {
        val name = jsonObject.jsonObjet("name")
        bean.appId = jsonObject.getStringOrNull("id")
        bean.formCode = jsonObject.getStringOrNull("formCode")
        bean.widgetType = jsonObject.getStringOrNull("widgetType") ?: ""
        bean.dataType = jsonObject.getStringOrNull("dataType") ?: ""
        bean.code = jsonObject.getStringOrNull("code") ?: ""
        bean.id = jsonObject.getStringOrNull("id") ?: ""
        bean.fieldName = jsonObject.getStringOrNull("fieldName") ?: ""
        // The key is the "type" value plus "Value", e.g. type "en" reads "enValue"; a missing type
        // gives the key "nullValue".
        bean.title = name.getStringOrNull(name.getStringOrNull("type") + "Value")
        // A missing or null flag becomes false.
        bean.visible = jsonObject.getBooleanOrNull("visible") == true
        bean.visibleWhenCreate = jsonObject.getBooleanOrNull("visibleWhenCreate") == true
        bean.editable = jsonObject.getBooleanOrNull("editable") == true
        bean.dataId = dataId
        bean.dataJson = dataJson
    }

    // Runs one conversion step; a failure is swallowed so the remaining steps still run.
    suspend fun errorScope(block: suspend () -> Unit) {
        runCatching { block() }
    }
}
