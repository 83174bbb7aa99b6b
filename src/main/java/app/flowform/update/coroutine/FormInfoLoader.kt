/*
 * Loads a form's widget config, field rules and detail info concurrently on the IO dispatcher,
 * then merges each field's required, editable and visible flags into the model's sceneCode JSON.
 * The widget array and merged sceneCode are parsed into beans and published with the rules and
 * buttons through the model's updateState.
 */
package app.flowform.update.coroutine

import app.ext.getJsonObjectAt
import app.ext.getAny
import app.ext.parseLowCodeBeans
import app.ext.stringOrNull
import app.ext.toJsonString
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.ui.form.flow.action.update.FlowFormUpdateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 表单信息加载器
 */
class FormInfoLoader(private val model: FlowFormUpdateViewModel) {

    suspend fun load() {
        var items: JSONArray? = null
        var formRule: List<LowCodeFormRule>? = null

        // The three fetches run in parallel, and awaitAll waits for all of them before the locals
        // and formDetailInfo are read below.
        withContext(Dispatchers.IO) {
            listOf(
                async(model.exceptionHandler) {
                    items = model.fetchConfigWidgets()
                },
                async(model.exceptionHandler) {
                    formRule = model.fetchFormDetail()
                },
                async(model.exceptionHandler) {
                    model.formDetailInfo = model.fetchFormInfo()
                }
            ).awaitAll()
        }

        val buttons = model.formDetailInfo?.buttons
        val fields = model.formDetailInfo?.fields?.toJsonString()
        val sceneCodeStr = model.sceneCode

        if (!fields.isNullOrEmpty()) {
            // A null or empty sceneCode starts a fresh object; otherwise existing keys stay and
            // matching keys are overwritten. For example, field "age" writes "agerequired",
            // "ageeditable" and "agevisible".
            val obj = if (sceneCodeStr.isNullOrEmpty()) JSONObject() else JSONObject(sceneCodeStr)
            val fieldsList = JSONArray(fields)
            // Per-field flags are stored under "<fieldName><flag>" keys
            for (i in 0 until fieldsList.length()) {
                val field = fieldsList.getJsonObjectAt(i)
                // A missing fieldName gives the bare keys "required", "editable" and "visible", so
                // such fields overwrite each other.
                val fieldName = field.stringOrNull("fieldName") ?: ""
                obj.put("${fieldName}required", field.getAny("required"))
                obj.put("${fieldName}editable", field.getAny("editable"))
                obj.put("${fieldName}visible", field.getAny("visible"))
            }
            model.sceneCode = obj.toString()
        }

        val list = parseLowCodeBeans(items, model.dataId, model.sceneCode)
        // Success is emitted even when fields are empty, and sceneCode is then left unchanged.
        model.updateState.value = FlowFormUpdateResult.Successful(list, formRule, buttons)
    }
}
