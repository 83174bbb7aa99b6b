/*
 * Sends the delete-device request and turns the HTTP response into an HttpResult. deleteDevice
 * builds a QueryRequest carrying the id and picks a service method by which parameter maps are
 * filled. It then takes the body through the request's converter and converts it to the type
 * captured by a TypeToken. Because the method suspends, callers such as DeleteClickAction must run
 * it from a coroutine.
 */
package app.equipment.details

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.query.QueryRequest
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class DeviceRepository : AppBaseHolder() {

    /**
     * 删除设备信息
     */
    suspend fun deleteDevice(id: String?): HttpResult<Any?> {
        // Each branch below appends this path to the request's base URL.
        val path = ApiEndpoint.DELETE_DEVICE.path
        val request = QueryRequest()
        request.addQueryParam("id", id)
        // the service call is chosen by which parameter maps are filled
        val response = if (request.queryParams.isNotEmpty() && request.bodyParams.isNotEmpty()) {
            request.service.deleteWithBody(request.baseUrl + path, request.headers(), request.queryParams, request.bodyParams)
        } else if (request.queryParams.isNotEmpty()) {
            request.service.query(request.baseUrl + path, request.headers(), request.queryParams)
        } else {
            request.service.deleteQuery(request.baseUrl + path, request.headers(), request.bodyParams)
        }
        val converter = request.converter
        val body = converter.body(response)
        // The anonymous TypeToken subclass keeps the generic argument Any? at runtime, which a
        // plain HttpResult::class.java would lose to erasure.
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // raw string, raw bytes and raw response are handed back without conversion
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
