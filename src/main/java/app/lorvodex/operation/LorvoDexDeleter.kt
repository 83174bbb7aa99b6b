/*
 * Deletes one paper by id and decodes the server's reply into an HttpResult. deleteLorvoDex builds
 * the URL from the endpoint path plus the id, picks a service call by which parameter maps of a
 * fresh QueryRequest are filled, then converts the response body; delete unwraps that result.
 */
package app.lorvodex.operation

import okhttp3.Response
import app.ext.unwrap
import com.google.gson.reflect.TypeToken
import app.net.request.query.QueryRequest
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class LorvoDexDeleter : AppBaseHolder() {
    /**
     * A named subclass keeps the full HttpResult<Any?> generic type available at runtime, which a
     * plain Class would lose to erasure.
     */
    class HttpResultTypeToken : TypeToken<HttpResult<Any?>>()

    /**
     * Deletes the paper; a failed result throws with the server's message.
     */
    suspend fun delete(id: String?) = deleteLorvoDex(id).unwrap()

    suspend fun deleteLorvoDex(id: String?): HttpResult<Any?> {
        /**
         * A null id is appended as the text "null".
         */
        val url = ApiEndpoint.DELETE_DAILY_PAPER.path + id

        val request = QueryRequest()
        // The service call is chosen by which parameter maps are filled
        val response = if (request.bodyParams.isNotEmpty() && request.queryParams.isNotEmpty()) {
            request.service.deleteWithBody(request.baseUrl + url, request.headers(), request.queryParams, request.bodyParams)
        } else if (request.bodyParams.isNotEmpty()) {
            request.service.deleteQuery(request.baseUrl + url, request.headers(), request.bodyParams)
        } else {
            request.service.query(request.baseUrl + url, request.headers(), request.queryParams)
        }

        val converter = request.jsonConverter
        val body = converter.responseBody(response)
        val type = HttpResultTypeToken().type
        // Raw string, byte array and raw response types bypass the converter
        return if (type === String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType === Byte::class.java && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type === Response::class.java) {
            response as HttpResult<Any?>
        } else {
            // The converter decodes the body into HttpResult using the type captured by the token.
            converter.convert(body, type)
        }
    }
}
