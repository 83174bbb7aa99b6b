/*
 * Sends the two calls the phone-binding flow needs: fetching a captcha for a number, and
 * submitting the number with its code. Each method builds a request object, sends it through that
 * request's service, takes the body with the request's converter, then picks a return path from a
 * Gson type token. Both tokens describe HttpResult<Any?>, which is a parameterized type, so the
 * String, byte-array and Response branches never match and the converter's result is returned.
 */
package app.bindphone.coroutines

import app.api.endpoint.ApiEndpoint
import app.net.request.mixed.MixedRequest
import app.net.request.simple.SimpleRequest
import app.remote.user.UserRemoteRepository
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class BindPhoneRepository : UserRemoteRepository() {

    internal suspend fun getCaptcha(
        phone: String,
    ): HttpResult<Any?> {
        // The phone number becomes a path segment: a phone of 123 yields the endpoint path
        // followed by /123.
        val url = "${ApiEndpoint.GET_BIND_PHONE_CAPTCHA.path}/${phone}"
        val request = SimpleRequest()
        val response = request.service.get(request.baseUrl + url, request.headers, request.params)
        val converter = request.converter
        val body = converter.body(response)
        // Creating the TypeToken subclass keeps HttpResult<Any?> with its type argument intact at
        // runtime.
        val type = HttpResultCaptchaType().type
        // Raw string, raw bytes and the raw response bypass the converter
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.convert(body, type)
        }
    }

    internal suspend fun updateUserPhone(
        phone: String,
        verifyCode: String,
        ): HttpResult<Any?> {
        val url = "${ApiEndpoint.PUT_PERSONAL_PHONE.path}"
        val request = MixedRequest()
        request.addParam("phone", phone)
        request.addParam("captcha", verifyCode)
        // Send body params, query params, or both, depending on which are filled
        val response = if (request.bodyParams.isEmpty() || request.params.isEmpty()) {
            if (!request.bodyParams.isEmpty()) {
                request.service.fetch(request.baseUrl + url, request.headers(), request.bodyParams)
            } else {
                request.service.send(request.baseUrl + url, request.headers(), request.queryParams)
            }
        } else {
            request.service.sendWithHeaders(request.baseUrl + url, request.headers(), request.queryParams, request.bodyParams)
        }
        val converter = request.converter
        val body = converter.body(response)
        val type = HttpResultUpdatePhoneType().type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.convert(body, type)
        }
    }

}
