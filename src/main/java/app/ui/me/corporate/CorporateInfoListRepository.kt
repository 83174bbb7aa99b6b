package app.ui.me.corporate

import app.remote.user.UserRemoteRepository
import app.net.request.JsonConverter
import app.net.request.simple.SimpleRequest
import app.net.request.map.MapRequest
import com.google.gson.reflect.TypeToken
import app.http.header.UserInfoHeaderProvider
import app.api.endpoint.ApiEndpoint
import okhttp3.ResponseBody
import okhttp3.Response
import com.norvivex.slm.bean.LoginResult
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class CorporateInfoListRepository : UserRemoteRepository() {
    /**
     * 获取ticket
     */
    suspend fun getTicket(tenantId: String?): HttpResult<String> {
        // The tenant id is the last path segment, e.g. tenantId "42" gives "<GET_TICKET path>/42".
        val path = "${ApiEndpoint.GET_TICKET.path}/${tenantId}"
        val request = SimpleRequest()
        val response: retrofit2.Response<ResponseBody> = request.service().get(request.baseUrl() + path, request.headers(), request.queryParams)
        val converter: JsonConverter = request.converter()
        val body: ResponseBody = converter.body(response)
        val type: Type = object : TypeToken<HttpResult<String>>() {}.type
        // Raw string, raw bytes or raw response are passed through; anything else goes through the converter
        return if (type == String::class.java) {
            body?.string() as HttpResult<String>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<String>
        } else if (type == Response::class.java) {
            response as HttpResult<String>
        } else {
            converter.convert(body, type)
        }
    }


    /**
     * Exchanges a ticket from getTicket for a login under the given tenant; the result is returned
     * as is, so callers must check its code.
     */
    suspend fun ticketLogin(ticket: String, tenantId: String?): LoginResult {
        val path = ApiEndpoint.POST_TICKET_LOGIN.path
        val request = MapRequest().apply {
            addTag(UserInfoHeaderProvider.TAG)
            addParam("Authorization", "Basic cGlnOnBpZw==")
            // This header names the tenant to log in to.
            addParam("TENANT-ID", tenantId)
            // The ticket goes in the mobile field with a TICKET@ prefix, e.g. ticket "abc" is sent
            // as "TICKET@abc".
            addHeader("mobile", "TICKET@$ticket")
            addHeader("grant_type", "mobile")
        }
        // Unlike getTicket, the body and the query are passed as well, so every value added above
        // reaches the call (as the other log-in calls send theirs).
        val response: retrofit2.Response<ResponseBody> = request.service().post(
            request.baseUrl() + path, request.headers(), request.bodyParams, request.queryParams
        )
        val converter: JsonConverter = request.converter()
        val body: ResponseBody = converter.body(response)
        val type: Type = object : TypeToken<LoginResult>() {}.type
        // Raw string, raw bytes or raw response are passed through; anything else goes through the converter
        return if (type == String::class.java) {
            body?.string() as LoginResult
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as LoginResult
        } else if (type == Response::class.java) {
            response as LoginResult
        } else {
            converter.convert(body, type)
        }
    }


}
