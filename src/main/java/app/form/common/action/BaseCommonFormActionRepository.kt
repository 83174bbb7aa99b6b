/*
 * Sends create, edit and delete requests for form data to endpoints whose paths carry appId,
 * formCode and dataId placeholders, and turns each reply into an HttpResult<Any?>. Each method
 * fills in the path, builds a request helper that supplies the base URL, headers, parameters,
 * service and converter, makes one suspend call, then passes the response to that helper's
 * converter. Create and edit call through the helper's own service, while delete uses the shared
 * DeleteService held by the class.
 */
package app.form.common.action

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.form.cache.BaseFormRepository
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import app.net.request.mixed.MixedRequest
import app.net.request.query.QueryRequest
import app.network.api.DeleteService
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType
import lowcode.network.ApiServiceFactory

open class BaseCommonFormActionRepository : BaseFormRepository() {

    /**
     * Built on first access and then reused for the life of this repository; only deleteForm calls
     * it.
     */
    val actionService: DeleteService by lazy {
        ApiServiceFactory.createService(DeleteService::class.java)
    }

    /**
     * 表单提交
     */
    suspend fun addForm(appId: String?, formCode: String?, otherParams: Map<String, Any?>): HttpResult<Any?> {
        // A null appId or formCode becomes an empty string, so the placeholder is removed and
        // leaves an empty path segment rather than failing.
        val url = ApiEndpoint.POST_ADD_FORM.path
            .replace("{appId}", appId ?: "")
            .replace("{formCode}", formCode ?: "")
        val mapRequest = MapRequest()
        // All of otherParams go into the map request, which posts them with its body and query
        // maps in one call.
        mapRequest.addAll(otherParams)
        val response = mapRequest.service.post(
            mapRequest.baseUrl + url,
            mapRequest.headers(),
            mapRequest.bodyParams,
            mapRequest.queryParams
        )
        val converter = mapRequest.converter
        val body = converter.body(response)
        // The anonymous TypeToken subclass keeps the generic argument, so the converter sees
        // HttpResult<Any?> rather than the raw HttpResult class.
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // Convert the raw response into the expected result type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful() ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.convert(body, type)
        }
    }

    // 编辑
    suspend fun editForm(dataId: String?, appId: String?,
                         formCode: String?, otherParams: Map<String, Any?>): HttpResult<Any?> {
        // Same placeholder filling as addForm, plus dataId; any null id becomes an empty segment.
        val url = ApiEndpoint.POST_EDIT_FORM.path
            .replace("{appId}", appId ?: "")
            .replace("{formCode}", formCode ?: "")
            .replace("{dataId}", dataId ?: "")
        val mixedRequest = MixedRequest()
        // MixedRequest splits otherParams into bodyParams and queryParams; the branch below picks
        // the service call from which of the two maps are non-empty.
        mixedRequest.addAll(otherParams)
        // Body and query parameters are sent together only when both are present
        val response = if (mixedRequest.bodyParams.isEmpty() || mixedRequest.queryParams.isEmpty()) {
            // If both maps are empty, this falls through to send with an empty query map.
            if (mixedRequest.bodyParams.isNotEmpty()) {
                // Body only: fetch sends the body map without a query map.
                mixedRequest.service.fetch(
                    mixedRequest.baseUrl + url,
                    mixedRequest.headers(),
                    mixedRequest.bodyParams
                )
            } else {
                // Query only, or both maps empty: send passes just the query map.
                mixedRequest.service.send(
                    mixedRequest.baseUrl + url,
                    mixedRequest.headers(),
                    mixedRequest.queryParams
                )
            }
        } else {
            // Both maps present, so sendWithHeaders carries the query and the body together in one
            // request.
            mixedRequest.service.sendWithHeaders(
                mixedRequest.baseUrl + url,
                mixedRequest.headers(),
                mixedRequest.queryParams,
                mixedRequest.bodyParams
            )
        }
        val converter = mixedRequest.converter
        val body = converter.body(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // Convert the raw response into the expected result type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful() ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.convert(body, type)
        }
    }

    // 删除
    suspend fun deleteForm(appId: String?, formCode: String?, ids: List<String>): HttpResult<Any?> {
        val url = ApiEndpoint.DELETE_FORM.path
            .replace("{appId}", appId ?: "")
            .replace("{formCode}", formCode ?: "")
        // Nothing is added to this request, so it only supplies the base URL, headers, query map
        // and converter; the ids go straight to the service call.
        val queryRequest = QueryRequest()
        // The full ids list is passed as given to deleteResource, together with the filled path.
        val response = actionService.deleteResource(
            queryRequest.baseUrl + url,
            queryRequest.headers(),
            queryRequest.queryParams,
            ids
        )
        val converter = queryRequest.converter
        val body = converter.body(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // Convert the raw response into the expected result type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful() ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.convert(body, type)
        }
    }
}
