/*
 * Resets a forgotten password by email or phone captcha and requests the auth codes for those
 * resets, then turns each HTTP response into an HttpResult. Each method builds its own request
 * object: MixedRequest for the two resets and SimpleRequest for the two code lookups. It then uses
 * that request's service, base URL, headers and converter to make the call. A TypeToken subclass
 * chooses how the response body is returned: as a string, as bytes, as the raw response, or
 * through the converter. The methods share no state, so they can be called in any order.
 */
package app.ui.bindings.changepassword

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.ext.encryptAesBase64
import app.net.request.mixed.MixedRequest
import app.net.request.simple.SimpleRequest
import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class ChangingOriginalPasswordRepository : AppBaseHolder() {

    suspend fun emailResetPassword(captcha: String?, email: String?, password: String?): HttpResult<Any?> {
        val path = ApiEndpoint.PUT_CHANGING_ORIGINAL_PASSWORD_EMAIL_RESET_PASSWORD.path
        val request = MixedRequest()
        request.addParam("captcha", captcha)
        request.addParam("email", email)
        // The password is encrypted with encryptAesBase64 before it is added; a null password
        // stays null and is passed to addParam as null.
        request.addParam("password", password?.encryptAesBase64())
        // Which service call is used depends on which parameter maps are filled
        val response = if (request.bodyParams.isEmpty() || request.params.isEmpty()) {
            // When at least one map is empty, fetch gets bodyParams if they hold entries, and
            // otherwise send gets params. Only when both maps hold entries does sendWithHeaders
            // receive both.
            if (request.bodyParams.isNotEmpty()) {
                request.service().fetch(request.baseUrl() + path, request.headers(), request.bodyParams)
            } else {
                request.service().send(request.baseUrl() + path, request.headers(), request.params)
            }
        } else {
            request.service().sendWithHeaders(
                request.baseUrl() + path,
                request.headers(),
                request.params,
                request.bodyParams
            )
        }
        val converter = request.converter()
        val body = converter.toBody(response)
        // Gson's TypeToken gives a parameterized type for HttpResult<Any?>. It equals neither
        // String nor Response and is not a GenericArrayType, so with this token only the last
        // branch, converter.convert, is reached.
        val type = EmailResetPasswordResultType().type
        // The checks run in order. The byte-array branch also needs response.isSuccessful, so a
        // failed response for a byte[] type falls through to the Response check and then to
        // convert.
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType &&
            type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful
        ) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.convert(body, type)
        }
    }

    suspend fun getEmailAuthCode(email: String?): HttpResult<Any?> {
        // The email is placed in the path as a segment through a string template, so a null email
        // becomes the text "null" in the URL.
        val path = "${ApiEndpoint.GET_CHANGING_ORIGINAL_PASSWORD_EMAIL_AUTH_CODE.path}/$email"
        val request = SimpleRequest()
        // This method adds nothing to request.params, so the GET carries only what SimpleRequest
        // itself provides.
        val response = request.service().get(request.baseUrl() + path, request.headers(), request.params)
        val converter = request.converter()
        val body = converter.toBody(response)
        // As in emailResetPassword, this token's type leads straight to converter.convert.
        val type = EmailAuthCodeResultType().type
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType &&
            type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful
        ) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.convert(body, type)
        }
    }

    suspend fun getPhoneAuthCode(phone: String?): HttpResult<Any?> {
        // The phone is placed in the path the same way as the email above, and a null phone also
        // becomes "null".
        val path = "${ApiEndpoint.GET_CHANGING_ORIGINAL_PASSWORD_PHONE_AUTH_CODE.path}/$phone"
        val request = SimpleRequest()
        val response = request.service().get(request.baseUrl() + path, request.headers(), request.params)
        val converter = request.converter()
        val body = converter.toBody(response)
        val type = PhoneAuthCodeResultType().type
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType &&
            type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful
        ) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.convert(body, type)
        }
    }

    /**
     * Works like emailResetPassword, but sends the user identifier under "account" instead of
     * "email" and uses the phone reset endpoint.
     */
    suspend fun phoneResetPassword(
        captcha: String?,
        account: String?,
        password: String?
    ): HttpResult<Any?> {
        val path = ApiEndpoint.PUT_CHANGING_ORIGINAL_PASSWORD_PHONE_RESET_PASSWORD.path
        val request = MixedRequest()
        request.addParam("captcha", captcha)
        request.addParam("account", account)
        // The encryption here matches emailResetPassword, so both reset paths send the password in
        // the same encoded form.
        request.addParam("password", password?.encryptAesBase64())
        // Which service call is used depends on which parameter maps are filled
        val response = if (request.bodyParams.isEmpty() || request.params.isEmpty()) {
            if (request.bodyParams.isNotEmpty()) {
                request.service().fetch(request.baseUrl() + path, request.headers(), request.bodyParams)
            } else {
                request.service().send(request.baseUrl() + path, request.headers(), request.params)
            }
        } else {
            request.service().sendWithHeaders(
                request.baseUrl() + path,
                request.headers(),
                request.params,
                request.bodyParams
            )
        }
        val converter = request.converter()
        val body = converter.toBody(response)
        // With this token's type, the result comes from converter.convert on the body.
        val type = PhoneResetPasswordResultType().type
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType &&
            type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful
        ) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.convert(body, type)
        }
    }

    /**
     * All four tokens capture the same HttpResult<Any?> type, so each method decodes its response
     * the same way.
     */
    class EmailResetPasswordResultType : TypeToken<HttpResult<Any?>>()

    class EmailAuthCodeResultType : TypeToken<HttpResult<Any?>>()

    class PhoneAuthCodeResultType : TypeToken<HttpResult<Any?>>()

    class PhoneResetPasswordResultType : TypeToken<HttpResult<Any?>>()
}
