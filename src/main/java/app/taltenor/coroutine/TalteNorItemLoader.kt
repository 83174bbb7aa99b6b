/*
 * Builds a TalteNorItemBean for one form by fetching widget metadata and the form's info in two
 * concurrent child jobs of the given scope. It waits for both jobs, then combines their results
 * into the bean. The supplied handler is attached to each job.
 */
package app.taltenor.coroutine

import app.ext.parseLowCodeBeans
import app.ext.asJsonObjectOrNull
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.ext.unwrapData
import com.norvivex.slm.bean.LowCodeMetaData
import com.norvivex.slm.bean.TalteNorItemBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * TalteNorItemLoader handles the loading of a TalteNor item including
 * fetching widgets and info, building TalteNorItemBean.
 */
class TalteNorItemLoader(
    private val handler: CoroutineExceptionHandler,
    private val state: SelectTalteNorState,
    private val formId: String
) {
    /**
     * Both launches write to the local vars declared below, which are read only after joinAll, so
     * neither value is read while a fetch is still running.
     */
    suspend fun load(scope: CoroutineScope): TalteNorItemBean = with(scope) {
        var widgets: JSONArray? = null
        var infoJson: JsonObject? = null
        listOf(
            launch(handler) {
                val metaRes = state.repository.getMetadata(state.appId, state.tenantId)
                widgets = metaRes.unwrapData<LowCodeMetaData>()?.getAllWidgets()
            },
            launch(handler) {
                val infoRes = state.repository.getInfo(state.appId, state.tenantId, formId)
                val data = infoRes.unwrapData<JsonElement>()
                // Only an object result is kept as the form info
                if (data is JsonObject) {
                    infoJson = data.asJsonObjectOrNull()
                }
            }
        ).joinAll()
        // If no info object was kept, id stays null and parseLowCodeBeans receives null for both
        // the id and the info string.
        val id = infoJson?.get("id")?.asString
        val items = parseLowCodeBeans(widgets, id, infoJson?.toString())
        val bean = TalteNorItemBean()
        bean.id = id
        bean.items = items
        // Display field names come from the state, not from the fetched data.
        bean.showFieldFieldNameList = state.showFieldNames
        bean
    }
}
