/*
 * Loads the flow-up work order list and switches from one work order to another through the
 * attendance API, and tags every request with the FLOW_UP order type header. Each method builds
 * its own request object and sends it through the service that the request creates. It then passes
 * the raw response to that request's JSON converter and decodes it into the type held by a Gson
 * TypeToken subclass. No state is shared between the two methods, so they can be called in any
 * order.
 */
package app.attendance.businessTrip.flowUp

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.model.enums.OrderType
import app.attendance.error.AttendanceRepository
import app.net.request.map.MapRequest
import app.net.request.mixed.MixedRequest
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class FlowUpWorkOrderRepository : AttendanceRepository() {

    /**
     * 获取工单列表（根据OrderType.FLOW_UP参数筛选）
     * @param pageNum 页码，默认1
     * @param orderType 工单类型，可为null
     * @param byDistance true=距离优先，false=时间优先
     * @param lat 纬度（距离优先时需要）
     * @param lng 经度（距离优先时需要）
     * @param pageSize 每页大小，默认20
     * @return 工单列表请求结果
     */
    suspend fun getWorkOrders(
        pageNum: Int = 1,
        orderType: String? = null,
        byDistance: Boolean = false,
        lat: Double? = null,
        lng: Double? = null,
        pageSize: Int = 20
    ): HttpResult<ListResult<OAWorkOrderBean>> {
        val path = ApiEndpoint.POST_ATTENDANCE_OA_WORK_ORDER.path
        val request = MapRequest()
        request.addParam("pageNum", pageNum)
        request.addParam("pageSize", pageSize)
        request.addParam("orderType", orderType)

        // The sort mode decides which flag is sent: distance=true together with the coordinates,
        // or time=true. The lat and lng values are passed unchanged, even when they are null.
        if (byDistance) {
            request.addParam("lat", lat)
            request.addParam("lng", lng)
            request.addParam("distance", true)
        } else {
            request.addParam("time", true)
        }

        // Nothing else in the request names FLOW_UP, so this header is what ties the list query to
        // flow-up orders.
        request.addHeader("type", OrderType.FLOW_UP.type)
        val response = request.createService().post(
            request.baseUrl + path,
            request.headers(),
            request.bodyParams,
            request.queryParams
        )

        // 按目标类型转换响应
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // Because the token is an anonymous TypeToken subclass, the full generic type
        // HttpResult<ListResult<OAWorkOrderBean>> is still available at runtime, so the nested
        // beans can be built.
        val type = WorkOrderPageTypeToken().type
        return if (type == String::class.java) {
            body?.string() as HttpResult<ListResult<OAWorkOrderBean>>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<ListResult<OAWorkOrderBean>>
        } else if (type == Response::class.java) {
            response as HttpResult<ListResult<OAWorkOrderBean>>
        } else {
            // The body is decoded against the captured generic type, and the converter's result is
            // returned unchanged.
            converter.fromJson(body, type)
        }
    }

    /**
     * 切换工单
     * @param currentWorkId 当前工单ID
     * @param targetWorkId 目标工单ID
     * @return 切换请求结果
     */
    suspend fun switchWorkOrder(
        currentWorkId: String,
        targetWorkId: String
    ): HttpResult<Any> {
        val path = ApiEndpoint.PUT_SWITCH_WORK_ORDER.path
        val request = MixedRequest()
        request.addParam("currentWorkId", currentWorkId)
        request.addParam("targetWorkId", targetWorkId)
        request.addHeader("type", OrderType.FLOW_UP.type)

        // 根据两组参数是否为空选择请求方式
        val response = if (request.queryParams.isEmpty() || request.bodyParams.isEmpty()) {
            if (request.queryParams.isNotEmpty()) {
                request.createService().send(
                    request.baseUrl + path,
                    request.headers(),
                    request.queryParams
                )
            } else {
                request.createService().fetch(
                    request.baseUrl + path,
                    request.headers(),
                    request.bodyParams
                )
            }
        } else {
            request.createService().sendWithHeaders(
                request.baseUrl + path,
                request.headers(),
                request.queryParams,
                request.bodyParams
            )
        }

        // 按目标类型转换响应
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // This token fixes only the HttpResult wrapper and leaves the payload type open as Any,
        // because the switch call needs no typed data back.
        val type = AnyResultTypeToken().type
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any>
        } else if (type == Response::class.java) {
            response as HttpResult<Any>
        } else {
            converter.fromJson(body, type)
        }
    }

}
