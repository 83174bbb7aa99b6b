/*
 * Fetches one page of forms for an app and scene by posting to a templated endpoint through a
 * MapRequest, then decodes the reply with that request's JSON converter. Each call builds a fresh
 * request, adds paging, keyword and optional filter parameters, reads the built params, headers
 * and params3 back from it, submits them, and picks how to read the response from a Gson type
 * token. The two public methods differ only in which token class they create.
 */
package app.form.common.list

import app.api.endpoint.ApiEndpoint
import app.form.cache.BaseFormRepository
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import com.google.gson.JsonObject
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class CommonFormListRepository : BaseFormRepository() {


    /**
     * Each call owns its own MapRequest, so concurrent calls share no request state.
     */
    suspend fun getAllFormList(
        pageNum: Int,
        keyword: String?,
        appId: String?,
        sceneId: String?,
        condition: String?,
        list: List<Map<String, Any?>>?
    ): HttpResult<ListResult<JsonObject>?> {
        // A null appId or sceneId empties its placeholder; for example, appId "a1" with sceneId
        // null turns "{appId}/{sceneId}" into "a1/".
        val url = ApiEndpoint.POST_SCENE_FORM_LIST.path
            .replace("{appId}", appId ?: "")
            .replace("{sceneId}", sceneId ?: "")

        // 创建 MapRequest
        val request = MapRequest()
        request.addParam3("pageNum", pageNum)     // 分页页码
        // The page size is fixed at 20 for every call, so callers choose only the page number.
        request.addParam3("pageSize", 20) // 分页大小
        request.addParam3("keyword", keyword) // 搜索关键字
        // 添加 filter（如果 list 非空）
        if (!list.isNullOrEmpty()) {
            // The filter is sent only when at least one rule exists; a null or empty list leaves
            // it out, and condition may be null inside the map.
            request.addParam3("filter", mapOf(
                "rules" to list,
                "condition" to condition
            ))
        }
        // 使用 MapRequest 的 createService()
        val service = request.createService()

        // 构建参数
        val url1 = request.baseUrl + url
        // These reads come after every addParam3 call, so the built params and params3 already
        // hold paging, keyword and filter.
        val params = request.buildParams()
        val headers = request.headers
        val params3 = request.params3

        // 发起请求
        val response = service.submit(url1, params, headers, params3)

        // 解析结果
        val jsonConverter = request.jsonConverter
        val responseBody = jsonConverter.toBody(response)
        // The token subclass keeps the full generic type HttpResult<ListResult<JsonObject>?>,
        // which a plain class literal would lose to erasure.
        val typeToken = AllListTypeToken().type

        // The token type is parameterized, so it equals neither String nor Response and is not a
        // GenericArrayType, and the when reaches the fromJson branch.
        return when {
            typeToken == String::class.java ->
                responseBody?.string() as HttpResult<ListResult<JsonObject>?>
            // The byte-array branch also needs a successful HTTP status; otherwise evaluation
            // moves on to the next case.
            typeToken is GenericArrayType && typeToken.genericComponentType ==
                    Byte::class.javaPrimitiveType && response.isSuccessful ->
                responseBody?.bytes() as HttpResult<ListResult<JsonObject>?>
            typeToken == Response::class.java ->
                response as HttpResult<ListResult<JsonObject>?>
            else ->
                jsonConverter.fromJson(responseBody, typeToken) as HttpResult<ListResult<JsonObject>?>
        }
    }

    /**
     * Same endpoint and parameters as getAllFormList; only the type token class differs.
     */
    suspend fun getSceneFormList(
        pageNum: Int,
        keyword: String?,
        appId: String?,
        sceneId: String?,
        condition: String?,
        list: List<Map<String, Any?>>?
    ): HttpResult<ListResult<JsonObject>?> {
        val url = ApiEndpoint.POST_SCENE_FORM_LIST.path
            .replace("{appId}", appId ?: "")
            .replace("{sceneId}", sceneId ?: "")

        // 创建 MapRequest
        val request = MapRequest()
        request.addParam3("pageNum", pageNum)     // 分页页码
        request.addParam3("pageSize", 20) // 分页大小
        request.addParam3("keyword", keyword) // 搜索关键字
        // 添加 filter（如果 list 非空）
        if (!list.isNullOrEmpty()) {
            request.addParam3("filter", mapOf(
                "rules" to list,
                "condition" to condition
            ))
        }
        // 使用 MapRequest 的 createService()
        val service = request.createService()

        // 构建参数
        val url1 = request.baseUrl + url
        val params = request.buildParams()
        val headers = request.headers
        val params3 = request.params3

        // 发起请求
        val response = service.submit(url1, params, headers, params3)

        // 解析结果
        val jsonConverter = request.jsonConverter
        val responseBody = jsonConverter.toBody(response)
        // The URL, parameters and dispatch are the same as in getAllFormList; only this token
        // class differs.
        val typeToken = SceneListTypeToken().type


        return when {
            typeToken == String::class.java ->
                responseBody?.string() as HttpResult<ListResult<JsonObject>?>
            typeToken is GenericArrayType && typeToken.genericComponentType ==
                    Byte::class.javaPrimitiveType && response.isSuccessful ->
                responseBody?.bytes() as HttpResult<ListResult<JsonObject>?>
            typeToken == Response::class.java ->
                response as HttpResult<ListResult<JsonObject>?>
            else ->
                jsonConverter.fromJson(responseBody, typeToken) as HttpResult<ListResult<JsonObject>?>
        }
    }


    /**
     * The subclass lets Gson's TypeToken read the type argument from the generic superclass at
     * runtime.
     */
    class AllListTypeToken :
        TypeToken<HttpResult<ListResult<JsonObject>?>>()

    /**
     * It declares the same type argument as AllListTypeToken, so both methods decode into
     * identical structures.
     */
    class SceneListTypeToken :
        TypeToken<HttpResult<ListResult<JsonObject>?>>()
}
