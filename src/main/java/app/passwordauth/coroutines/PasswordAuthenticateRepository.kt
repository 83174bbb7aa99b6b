/*
 * Sends the password to the GET_CHECK_PASSWORD endpoint as a GET request and converts the response
 * into HttpResult<Boolean?>. A single SimpleRequest supplies the service, base URL, parameters and
 * JSON converter, so all of them come from the same request object.
 */
package app.passwordauth.coroutines

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.ext.encryptAesBase64
import app.net.request.JsonConverter
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import okhttp3.Response
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class PasswordAuthenticateRepository : AppBaseHolder() {

    suspend fun checkPassword(password: String?): HttpResult<Boolean?> {
        val url = ApiEndpoint.GET_CHECK_PASSWORD.path
        val request = SimpleRequest()
        // A null password gives a null parameter value; otherwise the parameter holds the result
        // of encryptAesBase64 on the password.
        request.addParam2("password", password?.encryptAesBase64())
        val httpResponseBody = request.createService()
            .get(request.baseUrl + url, request.buildParams(), request.params2)
        val jsonConverter: JsonConverter = request.jsonConverter
        val httpResultBody = jsonConverter.body(httpResponseBody)
        // TypeToken keeps the generic arguments, so the converter receives HttpResult<Boolean?>
        // rather than a bare HttpResult.
        val returnType: Type =
            object : TypeToken<HttpResult<Boolean?>?>() {}.type
        // The result is taken as raw text, raw bytes, the whole response or parsed JSON, depending on the requested type
        if (returnType === String::class.java) {
            return httpResultBody?.string() as HttpResult<Boolean?>
        } else if (returnType is GenericArrayType
            && (returnType as GenericArrayType).genericComponentType === Byte::class.java
            && httpResponseBody.isSuccessful
        ) {
            return httpResultBody?.bytes() as HttpResult<Boolean?>
        } else return if (returnType === Response::class.java) {
            httpResponseBody as HttpResult<Boolean?>
        } else jsonConverter.fromJson(httpResultBody, returnType)
    }
}
