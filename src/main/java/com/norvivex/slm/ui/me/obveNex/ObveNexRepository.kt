/*
 * Sends the WeChat bind and unbind requests and turns each response into an HttpResult. Both
 * methods follow the same steps. They build a MixedRequest, choose a service call by which
 * parameter maps are filled, and read the body through the request's converter. They then return
 * the result according to the target type captured by a nested TypeToken subclass. Bind sends the
 * code and an origin of "app", while unbind adds no parameters.
 */
package com.norvivex.slm.ui.me.obveNex

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.mixed.MixedRequest
import com.norvivex.slm.bean.BindWeChat
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class ObveNexRepository : AppBaseHolder() {

    suspend fun bindWeChat(code: String): HttpResult<BindWeChat?> {
        val path = ApiEndpoint.PUT_BIND_WECHAT.path
        val request = MixedRequest().apply {
            addParam("code", code)
            addParam("origin", "app")
        }
        // Picks the service call by which parameter maps are filled
        val response = if (request.bodyParams.isEmpty() || request.queryParams.isEmpty()) {
            // For example, with only body params filled, fetch is used; with neither map filled,
            // send receives the empty query map.
            if (request.bodyParams.isNotEmpty()) {
                request.service().fetch(request.baseUrl() + path, request.headers(), request.bodyParams)
            } else {
                request.service().send(request.baseUrl() + path, request.headers(), request.queryParams)
            }
        } else {
            // Reached only when both the query and body maps hold entries.
            request.service().sendWithHeaders(request.baseUrl() + path, request.headers(),
                request.queryParams, request.bodyParams)
        }
        val converter = request.converter()
        val body = converter.responseBody(response)
        // The anonymous TypeToken subclass keeps the generic argument, so this is the
        // parameterized HttpResult<BindWeChat>. It matches none of the String, byte-array or
        // Response cases and ends in converter.convert.
        val type = BindWeChatResultType().type
        // String, byte array and raw response targets skip the converter
        return when {
            type == String::class.java -> body?.string() as HttpResult<BindWeChat?>
            // The byte-array branch also needs response.isSuccessful to be true; otherwise the later
            // branches are tried.
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
                body?.bytes() as HttpResult<BindWeChat?>
            type == Response::class.java -> response as HttpResult<BindWeChat?>
            else -> converter.convert(body, type)
        }
    }

    suspend fun untieWeChat(): HttpResult<Boolean?> {
        // Nothing is added here, so if a new request starts with empty maps, the send branch below
        // is taken.
        val request = MixedRequest()
        // Picks the service call by which parameter maps are filled
        val response = if (request.bodyParams.isEmpty() || request.queryParams.isEmpty()) {
            if (request.bodyParams.isNotEmpty()) {
                request.service().fetch(request.baseUrl() + "/admin/sub/account/untie-wechat",
                    request.headers(), request.bodyParams)
            } else {
                request.service().send(request.baseUrl() + "/admin/sub/account/untie-wechat",
                    request.headers(), request.queryParams)
            }
        } else {
            request.service().sendWithHeaders(request.baseUrl() + "/admin/sub/account/untie-wechat",
                request.headers(), request.queryParams, request.bodyParams)
        }
        val converter = request.converter()
        val body = converter.responseBody(response)
        // As with bind, the parameterized HttpResult<Boolean> type falls through to
        // converter.convert.
        val type = UntieWeChatResultType().type
        // String, byte array and raw response targets skip the converter
        return when {
            type == String::class.java -> body?.string() as HttpResult<Boolean?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
                body?.bytes() as HttpResult<Boolean?>
            type == Response::class.java -> response as HttpResult<Boolean?>
            else -> converter.convert(body, type)
        }
    }

    /**
     * Declared as a subclass so the full generic type survives erasure and can be read through
     * type at runtime.
     */
    class BindWeChatResultType : TypeToken<HttpResult<BindWeChat>>()

    /**
     * Same pattern for the unbind result, whose data is a Boolean.
     */
    class UntieWeChatResultType : TypeToken<HttpResult<Boolean>>()

}
