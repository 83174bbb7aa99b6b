/*
 * Resets a password on the server with a verification code. The verification type picks either
 * phone or email parameters and their endpoint. The request then goes through the MixedRequest's
 * service, and the request's converter turns the response into an HttpResult. An unsupported type
 * returns an error result without any network call.
 */
package app.password.reset.repo

import okhttp3.Response
import app.ext.encryptAesBase64
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.verification.VerificationType
import com.google.gson.reflect.TypeToken
import app.net.request.mixed.MixedRequest
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import javax.inject.Inject

class SetPasswordRepository @Inject constructor() : AppBaseHolder() {

    suspend fun resetPassword(
        account: String,
        password: String,
        code: String,
        type: VerificationType
    ): HttpResult<Any?> {
        // These are declared without values so each branch of the when assigns all three once; the
        // else branch returns, so the code after it always sees them assigned.
        val params: MixedRequest
        val url: String
        val resultType: Type

        // 类型序号 0、2 走手机号重置，1、3 走邮箱重置，其余视为类型错误
        when (type.ordinal) {
            0, 2 -> {
                // 手机号 + 验证码
                params = MixedRequest().apply {
                    addParam4("account", account)
                    addParam4("captcha", code)
                    // Only the password is encrypted before sending; account and captcha go as
                    // given.
                    addParam4("password", password.encryptAesBase64())
                }
                url = ApiEndpoint.PUT_PHONE_CODE_RESET_PASSWORD.path
                // The anonymous TypeToken subclass keeps the generic argument, so the converter
                // receives HttpResult<Any?> rather than a raw type.
                resultType = object : TypeToken<HttpResult<Any?>>() {}.type
            }

            1, 3 -> {
                // 邮箱 + 验证码
                params = MixedRequest().apply {
                    // The same account argument is sent under the email key here.
                    addParam4("email", account)
                    addParam4("captcha", code)
                    addParam4("password", password.encryptAesBase64())
                }
                url = ApiEndpoint.PUT_EMAIL_CODE_RESET_PASSWORD.path
                resultType = object : TypeToken<HttpResult<Any?>>() {}.type
            }

            else -> return HttpResult.error("验证码类型错误")
        }

        // 按两组参数是否为空选择提交方式
        val fetchResponse = if (params.bodyParams.isNotEmpty() && params.queryParams.isNotEmpty()) {
            // sendWithHeaders needs both groups non-empty; with only a body, fetch; every other
            // case, including both empty, goes through send.
            params.service().sendWithHeaders(params.baseUrl() + url, params.headers(), params.queryParams, params.bodyParams)
        } else if (params.bodyParams.isNotEmpty()) {
            params.service().fetch(params.baseUrl() + url, params.headers(), params.bodyParams)
        } else {
            params.service().send(params.baseUrl() + url, params.headers(), params.queryParams)
        }

        val converter = params.converter()
        // The body is taken from the response once and reused by whichever branch below matches.
        val body = converter.body(fetchResponse)
        // The result type is checked against String, a byte array and Response; when none matches,
        // the converter deserializes the body into resultType.
        return when {
            resultType == String::class.java -> body?.string() as HttpResult<Any?>
            resultType is GenericArrayType && resultType.genericComponentType == Byte::class.java &&
                fetchResponse.isSuccessful -> body?.bytes() as HttpResult<Any?>
            resultType == Response::class.java -> fetchResponse as HttpResult<Any?>
            else -> converter.convert(body, resultType)
        }
    }

}
