/*
 * Sends two WeChat binding calls for the login flow: a GET that checks an id for a binding
 * conflict, and a PUT that updates a staff member's binding. Each method appends the id to an
 * ApiEndpoint path and tags the request with the user info header tag. It then adds the bearer
 * token and tenant id, sends the request through the request's service, and passes the body to the
 * request's converter. Neither method keeps state between calls.
 */
package app.login.wechat.repository

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.http.header.UserInfoHeaderProvider
import app.login.network.LoginRepository
import com.google.gson.reflect.TypeToken
import app.net.request.mixed.MixedRequest
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.BindWeChat
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

open class WeChatLoginRepository : LoginRepository() {

    /**
     * Checks whether binding WeChat conflicts with an existing binding.
     */
    suspend fun checkWechatBindConflict(id: String, token: String?, tenantId: String?): HttpResult<Boolean?> {
        val url = ApiEndpoint.GET_CHECK_WECHAT_BIND_CONFLICT.path + "/" + id
        val request = SimpleRequest()
        request.addTag(UserInfoHeaderProvider.TAG)
        request.addParam("Authorization", "Bearer " + token)
        // A null tenant id is still sent, as an empty string.
        request.addParam("TENANT-ID", tenantId ?: "")
        // The full URL is the request's base URL, then the endpoint path, then the id, sent with
        // whatever headers and query params the calls above stored.
        val response = request.service().get(request.baseUrl() + url, request.headers(), request.queryParams)
        val converter = request.converter()
        val responseBody = converter.body(response)
        // TypeToken captures the full generic type, a ParameterizedType, so it matches none of the
        // String, byte array or Response checks below. The result therefore comes from
        // converter.convert.
        val type: Type = object : TypeToken<HttpResult<Boolean?>>() {}.type
        return if (type == String::class.java) {
            responseBody?.string() as HttpResult<Boolean?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType
            && response.isSuccessful
        ) {
            responseBody?.bytes() as HttpResult<Boolean?>
        } else if (type == Response::class.java) {
            response as HttpResult<Boolean?>
        } else {
            converter.convert(responseBody, type)
        }
    }

    /**
     * Updates the WeChat binding of the given staff.
     */
    suspend fun updateWeChatBind(staffId: String?, token: String?, tenantId: String?): HttpResult<BindWeChat?> {
        // A staffId of null still yields a path, since string concatenation turns it into text.
        val url = ApiEndpoint.PUT_UPDATE_WECHAT_BIND.path + "/" + staffId
        val request = MixedRequest()
        request.addTag(UserInfoHeaderProvider.TAG)
        request.addParam("Authorization", "Bearer " + token)
        request.addParam("TENANT-ID", tenantId ?: "")
        // Picks the PUT variant by whether query params, body or both are set
        val response = if (request.body.isNotEmpty() && request.queryParams.isNotEmpty()) {
            request.service().sendWithHeaders(request.baseUrl() + url, request.headers(), request.queryParams, request.body)
        } else if (request.body.isNotEmpty()) {
            request.service().fetch(request.baseUrl() + url, request.headers(), request.body)
        } else {
            request.service().send(request.baseUrl() + url, request.headers(), request.queryParams)
        }
        val converter = request.converter()
        val responseBody = converter.body(response)
        // As in the conflict check, this parameterized type reaches only the converter.convert
        // branch.
        val type: Type = object : TypeToken<HttpResult<BindWeChat?>>() {}.type
        return if (type == String::class.java) {
            responseBody?.string() as HttpResult<BindWeChat?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType
            && response.isSuccessful
        ) {
            responseBody?.bytes() as HttpResult<BindWeChat?>
        } else if (type == Response::class.java) {
            response as HttpResult<BindWeChat?>
        } else {
            converter.convert(responseBody, type)
        }
    }
}
