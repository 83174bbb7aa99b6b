/*
 * Maps a sub-form component onto an LCSubFromBean whose rows are themselves lists of low-code
 * beans. convertBean reads the display props and the field definitions, keeping the raw field JSON
 * in widgets and a parsed list in metadata. applyMetadataValue later turns each row of the value
 * into beans through parseLowCodeBeans using widgets, so convertBean has to run first. When the
 * value has no rows, they are fetched through BaseFormRepository's cached request.
 */
package app.lowcode.metadata

import app.ext.parseLowCodeList
import app.api.endpoint.ApiEndpoint
import app.engine.resolver.metadata.base.BaseMetadataResolver
import app.ext.parseLowCodeBeans
import app.ext.getBoolean
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.ext.getJsonObjectAt
import app.ext.getString
import app.ext.unwrapResult
import app.form.cache.BaseFormRepository
import app.form.cache.ListJsonResultGetter
import app.form.cache.ResultToCacheBean
import app.form.cache.SubFormEditInfoFetcher
import com.google.gson.JsonObject
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.bean.vo.HttpResult
import org.json.JSONArray
import org.json.JSONObject

class SubFormResolver : BaseMetadataResolver() {

    /**
     * Used only by getSubFormInfo for the cached request that loads rows.
     */
    val httpClient = BaseFormRepository()

    override suspend fun applyMetadataValue(bean: BaseLowCodeBean, obj: JSONObject, value: MetadataDataValue) {
        setDataValue(bean as LCSubFromBean, value)
    }

    override suspend fun convertBean(bean: BaseLowCodeBean, obj: JSONObject) {
        parsingMetadata(bean as LCSubFromBean, obj)
    }

    override fun createBean() = LCSubFromBean()

    suspend fun parsingMetadata(bean: LCSubFromBean, obj: JSONObject) {
        val props = obj.getJsonObject("props")

        // Each prop keeps its value under the key "<type>Value"
        val showIndexObj = props.getJsonObject("showIndex")
        val showIndex = showIndexObj.getBoolean(showIndexObj.getString("type") + "Value")
        // Comparing with true turns null as well as false into false.
        bean.showIndex = showIndex == true

        val indexNameObj = props.getJsonObject("indexName")
        bean.indexName = indexNameObj.getString(indexNameObj.getString("type") + "Value")

        val allowBatchSelectAddObj = props.getJsonObject("allowBatchSelectAdd")
        bean.allowBatchSelectAdd =
            allowBatchSelectAddObj.getBoolean(allowBatchSelectAddObj.getString("type") + "Value") == true

        val batchSelectAddFieldObj = props.getJsonObject("batchSelectAddField")
        bean.batchSelectAddField = batchSelectAddFieldObj.getString(batchSelectAddFieldObj.getString("type") + "Value")

        // A new array holding the same field objects as the "fields" prop.
        val fieldsArray = JSONArray()

        val fieldsObj = props.getJsonObject("fields")
        val fields = fieldsObj.getJsonArray(fieldsObj.getString("type") + "Value")
        for (i in 0 until fields.length()) {
            fieldsArray.put(fields.getJsonObjectAt(i))
        }

        bean.widgets = fieldsArray
        // widgets keeps the raw field JSON and is passed to parseLowCodeBeans for every row.
        bean.metadata = parseLowCodeList(fieldsArray)
    }

    suspend fun setDataValue(bean: LCSubFromBean, value: MetadataDataValue) {
        val widgetsJA = bean.widgets
        // Without sub-form rows in the value, load them from the server
        val valueSubForm: Iterable<Any?>? = value.valueSubForm.takeUnless { it.isNullOrEmpty() } ?: run {
            val appId = bean.appId
            val id = bean.id
            val dataId = bean.dataId
            // A null at any step of this chain (no response, no unwrapped result, no result list)
            // leaves valueSubForm null.
            getSubFormInfo(appId, id, dataId)?.unwrapResult()?.result
        }

        // With no rows from either source, any earlier row beans are dropped.
        if (valueSubForm == null) {
            bean.editValueMetadata = null
            return
        }

        // Each row is passed as its toString text, together with the shared widgets JSON, the
        // bean's dataId and level, and yields one list of beans.
        bean.editValueMetadata = valueSubForm.map { item ->
            val json = item.toString()
            parseLowCodeBeans(widgetsJA, bean.dataId, json, level)
        }
    }

    private suspend fun getSubFormInfo(appId: String?, id: String?, dataId: String?): HttpResult<ListResult<JsonObject>?>? {
        var formUrl = ApiEndpoint.POST_GET_SUB_FORM_EDIT_INFO_LIST.path
        // A null appId or id fills its placeholder with an empty string.
        formUrl = formUrl.replace("{appId}", appId ?: "")
        formUrl = formUrl.replace("{formCode}", id ?: "")
        // The cache key is the filled URL followed by dataId; a null dataId appends "null" to the
        // key, while the fetcher is given an empty string.
        val result = httpClient.wrapCacheRequest(
            key = formUrl + dataId,
            selectorMember = { ListJsonResultGetter(it) as ListResult<JsonObject>? },
            mapResult = ResultToCacheBean,
            call = SubFormEditInfoFetcher(formUrl, dataId ?: ""),
        )
        return result
    }
}
