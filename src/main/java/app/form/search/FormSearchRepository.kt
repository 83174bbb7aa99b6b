/*
 * Fetches a form's advanced search config and posts filter-field changes, with one method per
 * endpoint. Each method fills the appId and formCode placeholders of an ApiEndpoint path and
 * builds a request object. It sends the request with that object's base URL and headers, then
 * picks how to turn the response into the declared result. A TypeToken subclass passes the full
 * generic type to the converter.
 */
package app.form.search

import app.api.endpoint.ApiEndpoint
import app.form.cache.BaseFormRepository
import app.net.request.map.MapRequest
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.LowCodeAdvancedSearchConfig
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class FormSearchRepository : BaseFormRepository() {

    /**
     * 表单高级搜索配置
     */
    suspend fun getAdvancedSearchConfig(
        appId: String?,
        formCode: String?,
    ): HttpResult<LowCodeAdvancedSearchConfig?> {
        // A null appId or formCode turns its placeholder into an empty path segment.
        val url = ApiEndpoint.GET_FORM_ADVANCED_SEARCH_CONFIG.path
            .replace("{appId}", appId ?: "")
            .replace("{formCode}", formCode ?: "")
        // The GET sends the request's headers and query params, and no body.
        val request = SimpleRequest()
        val response = request.service().get(request.baseUrl() + url, request.headers(), request.params)
        val converter = request.converter()
        val body = converter.body(response)
        // Instantiating the subclass reads the parameterized type from its superclass declaration,
        // so the converter gets HttpResult with its type argument instead of the erased class.
        val type = AdvancedSearchConfigType().type
        // 按目标类型解析响应
        return when {
            // Branches are checked in order, and the first match wins.
            type == String::class.java -> body?.string() as HttpResult<LowCodeAdvancedSearchConfig?>
            // Byte-array bodies are returned raw only when the response succeeded; a failed
            // response falls through to converter.convert.
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                body?.bytes() as HttpResult<LowCodeAdvancedSearchConfig?>
            // When the target type is the OkHttp Response itself, the response is returned
            // unparsed, and the body read above is left unused.
            type == Response::class.java -> response as HttpResult<LowCodeAdvancedSearchConfig?>
            else -> converter.convert(body, type)
        }
    }

    /**
     * 操作多条筛选项的配置链接
     */
    suspend fun operateFilterConfig(
        appId: String?,
        formCode: String?,
        fields: List<String>,
    ): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FORM_OPERATE_FILTER_CONFIG.path
            .replace("{appId}", appId ?: "")
            .replace("{formCode}", formCode ?: "")
        val request = MapRequest()
        // The fields list is stored under the key "fields" in the request's params, and the POST
        // below sends bodyParams as the body and params separately.
        request.addParam3("fields", fields)
        val response = request.service().post(
            request.baseUrl() + url,
            request.headers(),
            request.bodyParams,
            request.params
        )
        val converter = request.converter()
        val body = converter.body(response)
        // A separate TypeToken subclass keeps the HttpResult<Any?> argument for conversion, just
        // as AdvancedSearchConfigType does for the search config.
        val type = OperateFilterConfigType().type
        // 按目标类型解析响应
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            // As in getAdvancedSearchConfig, a failed response with a byte-array target falls
            // through to converter.convert.
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.convert(body, type)
        }
    }
}
