/*
 * Carries out the two network calls for binding an e-mail address: requesting a captcha for an
 * address, then submitting the address with that captcha. Each method builds its own request
 * object and joins the request's base URL with an endpoint path. It calls the service and turns
 * the response into a body with the request's JSON converter, then picks a decoding branch from a
 * type token.
 */
package obveNex.mail

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.net.request.mixed.MixedRequest
import app.net.request.simple.SimpleRequest
import app.remote.user.UserRemoteRepository
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class BindMailRepository : UserRemoteRepository() {
    /**
     * Sends a GET request with the request's headers and params, putting the email after the
     * captcha endpoint path as its last segment.
     */
    suspend fun getCaptcha(email: String): HttpResult<Any?> {
        val url = "${ApiEndpoint.GET_BIND_MAIL_CAPTCHA.path}/$email"
        val request = SimpleRequest()
        val service = request.createService()
        val finalUrl = request.baseUrl + url
        val params = request.params
        val headers = request.headers
        val source = service.get(finalUrl, headers, params)
        val converter = request.jsonConverter
        val body = converter.toBody(source)
        val type = CaptchaResultToken().type
        // Decode the response according to the requested result type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            // Raw bytes are returned only when the token names a byte array and the response
            // succeeded; if the response failed, this case is skipped and the body goes to JSON
            // decoding.
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && source.isSuccessful ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> source as HttpResult<Any?>
            else -> converter.fromJson(body, type)
        }
    }

    /**
     * The email and captcha are added with addParam4 before the service is created and before
     * params4 and bodyParams are read, so they are in place when the request is sent.
     */
    suspend fun updateUserEmail(email: String, captcha: String): HttpResult<Any?> {
        val url = ApiEndpoint.PUT_PERSONAL_EMAIL.path
        val request = MixedRequest().apply {
            addParam4("email", email)
            addParam4("captcha", captcha)
        }
        val service = request.createService()
        val finalUrl = request.baseUrl + url
        val params = request.params4
        val headers = request.headers
        val bodyParams = request.bodyParams
        // Picks one of three service calls: sendWithHeaders when both body params and headers are
        // non-empty, fetch when only body params are present, and otherwise send with
        // request.headers().
        val source = if (!bodyParams.isEmpty() && !headers.isEmpty()) {
            service.sendWithHeaders(finalUrl, params, headers, bodyParams)
        } else if (!bodyParams.isEmpty()) {
            service.fetch(finalUrl, params, bodyParams)
        } else {
            service.send(finalUrl, request.headers(), params)
        }
        val converter = request.jsonConverter
        val body = converter.toBody(source)
        val type = UpdateEmailResultToken().type
        // Decode the response according to the requested result type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && source.isSuccessful ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> source as HttpResult<Any?>
            else -> converter.fromJson(body, type)
        }
    }
}
