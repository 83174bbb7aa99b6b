/*
 * Issues two user-info network calls, fetching the corporate info list and updating the work
 * status, using the request helpers from the UserRemoteRepository base. Each call builds a request
 * and sends it through request.service() to the base URL plus the endpoint path. It then takes the
 * body from the request's converter and decodes it by the Type of one of the nested TypeTokens.
 * Both tokens declare HttpResult, so callers receive the wrapped result.
 */
package com.norvivex.slm.ui.me.userInfo.listeners

import app.api.endpoint.ApiEndpoint
import app.remote.user.UserRemoteRepository
import app.net.request.mixed.MixedRequest
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.CorporateInfo
import com.norvivex.slm.bean.vo.HttpResult
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class UserInfoRepository: UserRemoteRepository() {

    @Suppress("UNCHECKED_CAST")
    suspend fun getCorporateInfoList(): HttpResult<List<CorporateInfo>?> {
        val path = ApiEndpoint.GET_CORPORATE_INFO_LIST.path
        val request = SimpleRequest()
        // This is a plain GET with the request's own headers and params, and nothing from the
        // caller is added.
        val response = request.service().get(request.baseUrl() + path, request.headers(), request.params)
        val converter = request.converter()
        val body = converter.responseBody(response)
        // The token keeps the parameterized HttpResult type at runtime, which erasure would
        // otherwise lose. The when below compares it with String, a byte array and Response before
        // handing it to converter.convert.
        val type = CorporateInfoListTypeToken().type
        // Decode the response according to the requested result type
        return when {
            type == String::class.java -> body?.string() as HttpResult<List<CorporateInfo>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful() ->
                body?.bytes() as HttpResult<List<CorporateInfo>?>
            type == Response::class.java -> response as HttpResult<List<CorporateInfo>?>
            else -> converter.convert(body, type)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateWorkStatus(workStatus: Int): HttpResult<Any?> {
        // The status goes into the path itself, so a status of 2 gives the endpoint path followed
        // by /2.
        val path = "${ApiEndpoint.PUT_UPDATE_WORK_STATUS.path}/$workStatus"
        val request = MixedRequest()
        // Send body and query parameters together when both are set, otherwise only the one present
        val response = if (request.body.isNotEmpty() && request.queryParams.isNotEmpty()) {
            request.service().sendWithHeaders(request.baseUrl() + path, request.headers(), request.queryParams, request.body)
        } else if (request.body.isNotEmpty()) {
            request.service().fetch(request.baseUrl() + path, request.headers(), request.body)
        } else {
            request.service().send(request.baseUrl() + path, request.headers(), request.queryParams)
        }
        val converter = request.converter()
        val body = converter.responseBody(response)
        val type = WorkStatusResultTypeToken().type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful() ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.convert(body, type)
        }
    }

    // ----- 类型令牌对象 -----
    class CorporateInfoListTypeToken: TypeToken<HttpResult<List<CorporateInfo?>?>?>()
    /**
     * Declared as a subclass so that Gson's TypeToken can capture the generic argument.
     */
    class WorkStatusResultTypeToken: TypeToken<HttpResult<Any?>?>()

}
