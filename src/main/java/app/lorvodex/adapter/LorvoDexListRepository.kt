/*
 * Fetches two kinds of data over HTTP: a list posted with parameters drawn from a LorvoDexListVO,
 * and one month's read records fetched by GET with a single month parameter. Both methods follow
 * the same steps: build a request, take its service executor, send to baseUrl plus the endpoint
 * path with the request's headers, turn the response into a body with the request's JSON
 * converter, and pick a parsing branch by target type. Each target type comes from a nested
 * TypeToken subclass, which keeps the full generic type available at runtime for the converter.
 */
package app.lorvodex.adapter

import app.common.base.utils.ext.common.toParamMap
import app.api.endpoint.ApiEndpoint
import app.remote.user.UserRemoteRepository
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.LorvoDexBean
import com.norvivex.slm.bean.LorvoDexMonthRead
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.LorvoDexListVO
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class LorvoDexListRepository : UserRemoteRepository() {
    /**
     * 获取日报列表
     * @param lorvoDexListVO LorvoDexListVO
     * @return HttpResult<ListResult<LorvoDexBean>>
     */
    suspend fun getLorvoDexList(lorvoDexListVO: LorvoDexListVO): HttpResult<ListResult<LorvoDexBean>> {
        val endpoint: ApiEndpoint = ApiEndpoint.POST_GET_DAILY_PAPER_LIST
        val path = endpoint.url
        val request = MapRequest().apply {
            // If toParamMap returns null, nothing is added and the request is sent without any
            // fields from the VO.
            lorvoDexListVO.toParamMap()?.let { this.addAll(it) }
        }
        val executor = request.service()
        // The list call sends both bodyParams and params, unlike the month call below, which sends
        // params only.
        val response = executor.post(request.baseUrl + path, request.headers(), request.bodyParams, request.params)
        // The same converter later parses the body, so extraction and parsing share the request's
        // JSON setup.
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // This type is a parameterized HttpResult, so it matches none of the String, byte-array or
        // Response checks, and the result comes from the converter's fromJson branch.
        val type = LorvoDexListTypeToken().type
        // 按目标类型解析响应
        return when {
            type == String::class.java ->
                body?.string() as HttpResult<ListResult<LorvoDexBean>>
            // The byte-array branch needs both a byte[] type and response.isSuccessful to be true;
            // otherwise parsing falls through.
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<ListResult<LorvoDexBean>>
            type == Response::class.java ->
                response as HttpResult<ListResult<LorvoDexBean>>
            else -> converter.fromJson(body, type)
        }
    }
    /**
     * 类型令牌
     */
    class LorvoDexListTypeToken : TypeToken<HttpResult<ListResult<LorvoDexBean>>>()

    /**
     * 获取这月已经阅读的日报列表
     * @param month Long?
     * @return HttpResult<List<LorvoDexMonthRead>?>
     */
    suspend fun getLorvoDexMonthRead(month: Long?): HttpResult<List<LorvoDexMonthRead>?> {
        val endpoint: ApiEndpoint = ApiEndpoint.GET_DAILY_PAPER_MONTH_READ
        val path = endpoint.url
        val request = SimpleRequest().apply {
            // A null month is still passed to addParam.
            this.addParam("month", month)
        }
        val executor = request.service()
        val response = executor.get(request.baseUrl + path, request.headers(), request.params)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        /**
         * As in the list call, this parameterized type misses the first three checks and selects
         * the fromJson branch.
         */
        val type = LorvoDexMonthListTypeToken().type
        // 按目标类型解析响应
        return when {
            type == String::class.java ->
                body?.string() as HttpResult<List<LorvoDexMonthRead>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<List<LorvoDexMonthRead>?>
            type == Response::class.java ->
                response as HttpResult<List<LorvoDexMonthRead>?>
            else -> converter.fromJson(body, type)
        }
    }
    /**
     * 类型令牌
     */
    class LorvoDexMonthListTypeToken : TypeToken<HttpResult<List<LorvoDexMonthRead>?>>()
}
