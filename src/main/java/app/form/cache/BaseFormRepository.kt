/*
 * Issues the form API calls for this repository and turns each response into a typed `HttpResult`.
 * Every fetch method follows the same path. It builds a `MapRequest` for a POST with body params
 * or a `SimpleRequest` for a GET, fills the path placeholders and sends the call through
 * `request.service`. It then hands the body to `request.converter` together with a Gson
 * `TypeToken` type. `queryTalteNorList` chains two of these calls: it loads the form's widget
 * metadata first, then one page of records, and builds each list item from both.
 */
package app.form.cache

import okhttp3.Response
import app.ext.parseLowCodeBeans
import app.ext.unwrap
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.SylaRiaListItem
import kotlinx.coroutines.CoroutineExceptionHandler
import app.api.endpoint.ApiEndpoint
import lowcode.rule.validation.ConditionOperator
import app.lowcode.rule.FilterOperator
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import app.net.request.simple.SimpleRequest
import com.google.gson.JsonObject
import com.norvivex.slm.bean.FunctionButtonPermission
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.SceneButtonConfig
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

/**
 * 表单相关请求Helper
 */
open class BaseFormRepository : WrapCacheRequestRepository() {

    //通用获取日常表单列表
    suspend fun getAllFormList(
        pageNum: Int,
        appId: String?,
        formCode: String?,
        keyword: String?,
        filter: Map<String, Any>?
    ): HttpResult<ListResult<JsonObject>?> {

        // A null `appId` or `formCode` becomes an empty string, so the placeholder is removed from
        // the path instead of staying in it or failing.
        val url = ApiEndpoint.POST_ALL_FORM_LIST.path
            .replace("{appId}", appId ?: "")
            .replace("{formCode}", formCode ?: "")
        // The page size is fixed at 20, so callers only choose `pageNum`.
        val request = MapRequest()
        request.addParam3("pageNum", pageNum)
        request.addParam3("pageSize", 20)
        request.addParam3("keyword", keyword)
        // An empty filter map is treated like null, and the request then carries no filter key at
        // all.
        if (!filter.isNullOrEmpty()) {
            request.addParam3("filter", filter)
        }

        // A POST carries both the body params and the query params.
        val response = request.service.post(
            request.baseUrl + url,
            request.headers(),
            request.bodyParams,
            request.queryParams
        )
        val converter = request.converter
        val body = converter.responseBody(response)
        // The anonymous `TypeToken` subclass keeps the full generic type, including the nested
        // `ListResult<JsonObject>`, so the converter can deserialize the nested layers.
        val type = object : TypeToken<HttpResult<ListResult<JsonObject>?>>() {}.type
        //按返回类型解析响应
        return when {
            // The branches are tried in order by the identity of the target type. Only a
            // byte-array type also requires `isSuccessful`, and the converter handles any type no
            // earlier branch matches.
            type === String::class.java -> body?.string() as HttpResult<ListResult<JsonObject>?>
            // The byte-array branch needs both a byte[] target type and response.isSuccessful(). If
            // either is false, the body goes to converter.convert.
            type is GenericArrayType && type.genericComponentType === Byte::class.javaPrimitiveType && response.isSuccessful() ->
                body?.bytes() as HttpResult<ListResult<JsonObject>?>
            type === Response::class.java -> response as HttpResult<ListResult<JsonObject>?>
            else -> converter.convert(body, type)
        }
    }

    //获取表单按钮列表配置
    suspend fun getFormFunctionButtonConfig(
        appId: String?,
        pageCode: String?
    ): HttpResult<SceneButtonConfig> {
        // This endpoint has only an `{appId}` placeholder, and `pageCode` travels as a request
        // parameter.
        val url = ApiEndpoint.GET_FORM_BUTTON_CONFIG.path
            .replace("{appId}", appId ?: "")
        val request = SimpleRequest()
        request.addParam2("pageCode", pageCode)

        // This GET sends only headers and query params, with no body.
        val response = request.service.get(
            request.baseUrl + url,
            request.headers(),
            request.queryParams
        )
        val converter = request.converter
        val body = converter.responseBody(response)
        val type = object : TypeToken<HttpResult<SceneButtonConfig>>() {}.type
        //按返回类型解析响应
        return when {
            type === String::class.java -> body?.string() as HttpResult<SceneButtonConfig>
            type is GenericArrayType && type.genericComponentType === Byte::class.javaPrimitiveType && response.isSuccessful() ->
                body?.bytes() as HttpResult<SceneButtonConfig>
            type === Response::class.java -> response as HttpResult<SceneButtonConfig>
            else -> converter.convert(body, type)
        }
    }

    //获取关联自定义单据可新建的单据列表
    suspend fun getTalteNorEditInfoList(
        appId: String?,
        formCode: String?,
        id: String?
    ): HttpResult<ListResult<JsonObject>?> {
        // The same placeholder substitution applies: null ids become empty path segments.
        val url = ApiEndpoint.POST_GET_SUB_FORM_EDIT_INFO_LIST.path
            .replace("{appId}", appId ?: "")
            .replace("{formCode}", formCode ?: "")
        val request = MapRequest()
        request.addParam3("pageNum", 1)
        // A page size of 9999 on page 1 asks for the whole matching set in a single response.
        request.addParam3("pageSize", 9999)
        // The filter combines its rules with AND and has exactly one rule: the `id` field must be
        // IN an array holding just `id`. A null `id` gives an array with one null element.
        request.addParam3(
            "filter", mapOf(
                "condition" to ConditionOperator.AND.name,
                "rules" to listOf(
                    mapOf(
                        "operator" to FilterOperator.IN.value,
                        "type" to "string",
                        "field" to "id",
                        "value" to arrayOf(id),
                        "valueType" to "fixed"
                    )
                )
            )
        )

        val response = request.service.post(
            request.baseUrl + url,
            request.headers(),
            request.bodyParams,
            request.queryParams
        )
        val converter = request.converter
        val body = converter.responseBody(response)
        val type = object : TypeToken<HttpResult<ListResult<JsonObject>?>>() {}.type
        //按返回类型解析响应
        return when {
            type === String::class.java -> body?.string() as HttpResult<ListResult<JsonObject>?>
            type is GenericArrayType && type.genericComponentType === Byte::class.javaPrimitiveType && response.isSuccessful() ->
                body?.bytes() as HttpResult<ListResult<JsonObject>?>
            type === Response::class.java -> response as HttpResult<ListResult<JsonObject>?>
            else -> converter.convert(body, type)
        }
    }

    //日常表单 获取页面按钮权限
    suspend fun getFunctionButtonPermissions(
        appId: String?,
        code: String?
    ): HttpResult<List<FunctionButtonPermission>?> {

        // No placeholders are filled here, so `appId` and `code` reach the server only as request
        // parameters.
        val url = ApiEndpoint.GET_FUNCTION_BUTTON_PERMISSIONS.path
        val request=SimpleRequest()
        request.addParam2("appId",appId)
        request.addParam2("code",code)

        val response = request.service.get(
            request.baseUrl + url,
            request.headers(),
            request.queryParams
        )
        val converter = request.converter
        val body = converter.responseBody(response)
        val type = object : TypeToken<HttpResult<List<FunctionButtonPermission>?>>() {}.type
        //按返回类型解析响应
        return when {
            type === String::class.java -> body?.string() as HttpResult<List<FunctionButtonPermission>?>
            type is GenericArrayType && type.genericComponentType === Byte::class.javaPrimitiveType && response.isSuccessful() ->
                body?.bytes() as HttpResult<List<FunctionButtonPermission>?>
            type === Response::class.java -> response as HttpResult<List<FunctionButtonPermission>?>
            else -> converter.convert(body, type)
        }
    }

    /**
     * One page of a relation form's records for its query list: the records of [formParameter]'s
     * form filtered by [conditionMap], each as the fields named in [showFields], in that order.
     * A failed request throws (to [handler]'s coroutine).
     */
    suspend fun queryTalteNorList(
        formParameter: FormQueryParameter?,
        showFields: List<String>?,
        conditionMap: Map<String, Any>?,
        page: Int,
        handler: CoroutineExceptionHandler
    ): List<SylaRiaListItem> {
        // A null `formParameter` makes both values null, and they are still passed on to both
        // calls.
        val appId = formParameter?.appId
        val formCode = formParameter?.formCode
        // The metadata is fetched before the records because every row is parsed against these
        // widgets. If `unwrap` yields null, the widgets are null.
        val widgets = getMetadata(appId, formCode).unwrap()?.getAllWidgets()
        // A missing `result` gives an empty list, so the method then returns an empty list.
        val rows = getAllFormList(page, appId, formCode, null, conditionMap).unwrap()?.result.orEmpty()
        return rows.map { row ->
            val id = row.get("id")?.takeUnless { it.isJsonNull }?.asString
            // The row is turned back into JSON text for `parseLowCodeBeans`, along with the
            // widgets and its id.
            val beans = parseLowCodeBeans(widgets, id, row.toString())
            SylaRiaListItem().apply {
                this.id = id
                // The output follows the order of `showFields`. A name with no matching bean is
                // dropped, and when two beans share a field name the first one wins. For example,
                // `showFields` ["a","x","b"] with beans for a and b gives items [a, b].
                items = showFields.orEmpty().mapNotNull { name -> beans.firstOrNull { it.fieldName == name } }
            }
        }
    }
}
