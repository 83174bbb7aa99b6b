/*
 * Sends the create, pre-check and edit calls for these records and turns each response into an
 * HttpResult. Each method builds a new request object, fills it with named parameters, creates a
 * service from it and sends to the request's base URL followed by an ApiEndpoint path. It then
 * hands the response to that request's converter, using a Gson TypeToken for the target type. No
 * state is kept between calls, so the methods can be called in any order.
 */
package app.lorvodex.update

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import app.net.request.mixed.MixedRequest
import app.net.request.simple.SimpleRequest
import app.remote.user.UserRemoteRepository
import com.google.gson.JsonObject
import com.norvivex.slm.bean.CheckCreateLorvoDex
import com.norvivex.slm.bean.vo.HttpResult
import java.io.IOException
import java.lang.reflect.GenericArrayType

class LorvoDexUpdateRepository : UserRemoteRepository() {

    /**
     * Sends a POST to POST_ADD_DAILY_PAPER. The template id, the notice flag and the recipient
     * list go in as separate entries, while the custom data and the widgets are nested under one
     * entry.
     */
    suspend fun addLorvoDex(templateId: String?, noticeAgain: Boolean, recipientList: List<String>?, widgets: List<JsonObject>?,
                              customizedData: Map<String, Any?>?): HttpResult<Any?> {
        val path = ApiEndpoint.POST_ADD_DAILY_PAPER.path
        val request = MapRequest()
        request.add("templateId", templateId)
        request.add("noticeAgain", noticeAgain)
        request.add("recipientList", recipientList)
        // Wraps two values in one map. For example, customizedData {"a" to 1} with widgets [w]
        // becomes {"value": {"a": 1}, "widgets": [w]}. Kotlin's mapOf keeps null values, so a null
        // customizedData or widgets is still added under its key.
        request.add("customizedFieldData", mapOf("value" to customizedData, "widgets" to widgets))
        val service = request.createService()
        // The URL is the base URL with the endpoint path appended directly, with no separator
        // added here.
        val response = service.post(request.baseUrl + path, request.headers(), request.bodyParams, request.queryParams)
        val converter = request.converter
        val body = converter.body(response)
        // The anonymous TypeToken subclass keeps the generic argument at runtime. This way the
        // converter is asked for HttpResult<Any?> and not a raw HttpResult.
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // The target type decides between raw text, raw bytes, the response itself or a converted body
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.convert(body, type)
        }
    }

    @Throws(IOException::class)
    suspend fun check(templateId: String?): HttpResult<CheckCreateLorvoDex?> {
        val path = ApiEndpoint.GET_CHECK_CREATE.path
        val request = SimpleRequest()
        request.add("templateId", templateId)
        val service = request.createService()
        // A SimpleRequest sends headers and query parameters only, with no body map.
        val response = service.get(request.baseUrl + path, request.headers, request.queryParams)
        val converter = request.converter
        val body = converter.body(response)
        val type = object : TypeToken<HttpResult<CheckCreateLorvoDex?>>() {}.type
        // The target type decides between raw text, raw bytes, the response itself or a converted body
        return if (type == String::class.java) {
            body?.string() as HttpResult<CheckCreateLorvoDex?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<CheckCreateLorvoDex?>
        } else if (type == Response::class.java) {
            response as HttpResult<CheckCreateLorvoDex?>
        } else {
            converter.convert(body, type)
        }
    }

    /**
     * Updates an existing record by id through a MixedRequest. Unlike addLorvoDex, it does not
     * send a recipient list.
     */
    suspend fun editLorvoDex(id: String?, noticeAgain: Boolean, widgets: List<JsonObject>?,
                               customizedData: Map<String, Any?>?): HttpResult<Any?> {
        val path = ApiEndpoint.PUT_EDIT_DAILY_PAPER.path
        val request = MixedRequest()
        request.add("id", id)
        request.add("noticeAgain", noticeAgain)
        request.add("customizedFieldData", mapOf("value" to customizedData, "widgets" to widgets))
        // Both parameter maps are sent together only when both hold values
        val response = if (request.bodyParams.isEmpty() || request.queryParams.isEmpty()) {
            if (request.bodyParams.isNotEmpty()) {
                val service = request.createService()
                service.fetch(request.baseUrl + path, request.headers(), request.bodyParams)
            } else {
                val service = request.createService()
                service.send(request.baseUrl + path, request.headers(), request.queryParams)
            }
        } else {
            val service = request.createService()
            service.sendWithHeaders(request.baseUrl + path, request.headers(), request.queryParams, request.bodyParams)
        }
        val converter = request.converter
        val body = converter.body(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // The target type decides between raw text, raw bytes, the response itself or a converted body
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.convert(body, type)
        }
    }

}
