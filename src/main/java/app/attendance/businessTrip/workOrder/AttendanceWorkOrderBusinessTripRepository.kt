/*
 * Builds work-order requests for the attendance business-trip screen, sends them through the
 * request builder's service and turns the Retrofit response into a typed result. Each public
 * method fills a request builder with parameters and a "type" header, picks a service call, then
 * hands the raw response to parseResponse, which relies on that same builder's converter.
 * getWorkOrders posts a paged list query, filtered by location or by time, and switchWorkOrder
 * sends the current and target work order ids.
 */
package app.attendance.businessTrip.workOrder

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.model.enums.OrderType
import app.attendance.error.AttendanceRepository
import app.net.request.RequestBuilder
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import app.net.request.mixed.MixedRequest
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class AttendanceWorkOrderBusinessTripRepository : AttendanceRepository() {

    suspend fun getWorkOrders(
        pageNum: Int = 1,
        orderType: String? = null,
        nearby: Boolean = false,
        lat: Double? = null,
        lng: Double? = null,
        pageSize: Int = 20
    ): HttpResult<ListResult<OAWorkOrderBean>?> {
        val path = ApiEndpoint.POST_ATTENDANCE_OA_WORK_ORDER.path
        val request = MapRequest()
        request.addParam("pageNum", pageNum)
        request.addParam("pageSize", pageSize)
        request.addParam("orderType", orderType)
        // In nearby mode the location pair goes out and "distance" carries the boolean itself.
        // Otherwise a "time" flag set to true goes out instead, so only one of the two filters is
        // ever sent.
        if (nearby) {
            request.addParam("lat", lat)
            request.addParam("lng", lng)
            request.addParam("distance", nearby)
        } else {
            request.addParam("time", true)
        }
        request.addHeader("type", OrderType.WORK_ORDER.type)
        val response = request.createService().post(
            request.baseUrl + path,
            request.headers(),
            request.bodyParams,
            request.queryParams
        )
        return parseResponse(request, response)
    }

    suspend fun switchWorkOrder(currentWorkId: String?, targetWorkId: String?): HttpResult<Any?> {
        val path = ApiEndpoint.PUT_SWITCH_WORK_ORDER.path
        val request = MixedRequest()
        request.addParam("currentWorkId", currentWorkId)
        request.addParam("targetWorkId", targetWorkId)
        request.addHeader("type", OrderType.WORK_ORDER.type)
        // Picks the call by which parameter maps are filled
        val response = if (request.bodyParams.isEmpty() || request.queryParams.isEmpty()) {
            // With exactly one map filled, body parameters go through fetch and query parameters
            // through send. When both maps are empty, send is called with the empty query map.
            if (request.bodyParams.isNotEmpty()) {
                request.createService().fetch(request.baseUrl + path, request.headers(), request.bodyParams)
            } else {
                request.createService().send(request.baseUrl + path, request.headers(), request.queryParams)
            }
        } else {
            // Only reached when both maps hold entries; query parameters are passed before body
            // parameters.
            request.createService().sendWithHeaders(
                request.baseUrl + path,
                request.headers(),
                request.queryParams,
                request.bodyParams
            )
        }
        return parseResponse(request, response)
    }

    // Converts the raw response into the requested result type
    private inline fun <reified T> parseResponse(request: RequestBuilder, response: retrofit2.Response<okhttp3.ResponseBody>): T {
        val converter = request.converter()
        val body = converter.body(response)
        // The reified T lets TypeToken capture the full generic type, for example
        // HttpResult<ListResult<OAWorkOrderBean>?>, so convert can rebuild nested generic results.
        val type = object : TypeToken<T>() {}.type
        // String results and, when response.isSuccessful holds, byte arrays bypass the converter;
        // every other type goes through convert.
        return if (type == String::class.java) {
            // A null body yields null cast to T.
            body?.string() as T
        } else if (type is GenericArrayType &&
            type.genericComponentType == Byte::class.javaPrimitiveType &&
            response.isSuccessful
        ) {
            // On an unsuccessful response a ByteArray request skips this branch and goes through
            // convert.
            body?.bytes() as T
        } else if (type == Response::class.java) {
            response as T
        } else {
            converter.convert(body, type)
        }
    }

}
