/*
 * Wraps the attendance and trip work-order endpoints as suspend calls, each building a fresh
 * request object, sending it through that object's service and decoding the reply. Posting beans
 * uses MapRequest with submit, and query-style reads use SimpleRequest with get. The work-order
 * update uses MixedRequest and picks its call by which of headers and params4 hold entries. In
 * every method the endpoint path is joined to req.baseUrl, the raw okhttp Response goes through
 * req.jsonConverter.toBody, and a TypeToken subclass from this package decides how the body
 * becomes the returned HttpResult.
 */
package app.attendance.error

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.ext.toMap
import app.net.request.map.MapRequest
import app.net.request.mixed.MixedRequest
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.ClockInPhotoBean
import com.norvivex.slm.bean.ClockInRecord
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType
import java.util.Calendar

/**
 * Open so it can be subclassed; it declares no fields, so each call's state lives only in its
 * local req.
 */
open class AttendanceRepository: AppBaseHolder() {
    //上传打卡定位图片
    suspend fun addClockInPhoto(data: ClockInPhotoBean): HttpResult<Any?> {
        // The endpoint path is relative; it is joined to req.baseUrl only at the submit call
        // below.
        val URL = ApiEndpoint.POST_UPDATE_CLOCK_IN_FILES.path
        val req = MapRequest().apply {
            // toMap may yield null, in which case nothing is added and the request goes out
            // without the bean's fields.
            data.toMap()?.let(::addAll)
        }
        // submit takes the full URL, buildParams, the headers and params3 all from the same req,
        // so anything addAll stored must reach the server through one of these.
        val rawResponse = req.createService().submit(req.baseUrl + URL, req.buildParams(), req.headers, req.params3)
        val jsonConverter = req.jsonConverter
        // toBody turns the raw okhttp Response into a body that may be null, which is why every
        // branch below reads it with a safe call.
        val responseBody = jsonConverter.toBody(rawResponse)
        // Branch order: a String type reads the body as text; a byte array type is used only when
        // the reply is binary; Response returns the reply as is; any other type is parsed from
        // JSON.
        val type = AddClockInPhotoResultType().type
        // Worked case: AddClockInPhotoResultType yields a parameterized type for HttpResult<Any?>,
        // which equals neither String nor Response and is no GenericArrayType, so the else branch
        // parses the body into the HttpResult.
        return when {
            type == String::class.java -> responseBody?.string() as HttpResult<Any?>
            // isSuccessful is checked only here: a byte array type with a failed reply skips this
            // branch and, not being Response, ends in fromJson.
            type is GenericArrayType && type.genericComponentType == Byte::class.java && rawResponse.isSuccessful -> responseBody?.bytes() as HttpResult<Any?>
            type == Response::class.java -> rawResponse as HttpResult<Any?>
            else -> jsonConverter.fromJson(responseBody, type)
        }
    }
    //每日打卡
    suspend fun dailyClockIn(data: ClockInBean): HttpResult<Any?> {
        val URL = ApiEndpoint.POST_DAILY_CLOCK_IN.path
        val req = MapRequest().apply {
            // it.remove needs the map from toMap to be mutable, and it runs before addAll copies
            // the entries; removing the key after addAll would leave clockingInTime in the
            // request.
            data.toMap()?.let {
                //这个字段不上传
                it.remove("clockingInTime")
                addAll(it)
            }
        }
        val rawResponse = req.createService().submit(req.baseUrl + URL, req.buildParams(), req.headers, req.params3)
        val jsonConverter = req.jsonConverter
        val responseBody = jsonConverter.toBody(rawResponse)
        // DailyClockInResultType captures the same HttpResult<Any?> as the photo upload token, so
        // both replies decode the same way.
        val type = DailyClockInResultType().type
        return when {
            type == String::class.java -> responseBody?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && rawResponse.isSuccessful -> responseBody?.bytes() as HttpResult<Any?>
            type == Response::class.java -> rawResponse as HttpResult<Any?>
            else -> jsonConverter.fromJson(responseBody, type)
        }
    }
    //获取日打卡详情
    suspend fun getAttendanceDetails(day: Long? = Calendar.getInstance().timeInMillis, type: String = "all", workId: String? = null): HttpResult<List<ClockInBean>?> {
        val URL = ApiEndpoint.GET_ATTENDANCE_DETAILS.path
        val req = SimpleRequest().apply {
            addParam2("day", day)
            addParam2("type", type)
            addParam2("workId", workId)
        }
        // GET request: the values added through addParam2 are passed as params2 alongside
        // buildParams.
        val rawResponse = req.createService().get(req.baseUrl + URL, req.buildParams(), req.params2)
        val jsonConverter = req.jsonConverter
        val responseBody = jsonConverter.toBody(rawResponse)
        // This local type shadows the String parameter; the parameter was already added to the
        // query above, and from here type means the Type token.
        val type = ClockInListResultType().type
        return when {
            type == String::class.java -> responseBody?.string() as HttpResult<List<ClockInBean>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && rawResponse.isSuccessful -> responseBody?.bytes() as HttpResult<List<ClockInBean>?>
            type == Response::class.java -> rawResponse as HttpResult<List<ClockInBean>?>
            else -> jsonConverter.fromJson(responseBody, type)
        }
    }
    //获取工单相关日打卡列表
    suspend fun getClockInsByWorkOrder(userId: String, workId: String, type: String): HttpResult<List<ClockInBean>?> {
        val URL = ApiEndpoint.GET_CLOCK_IN_LIST_BY_OA.path
        val req = SimpleRequest().apply {
            // Here day is sent as the Boolean true, not a timestamp as in getAttendanceDetails.
            addParam2("day", true)
            addParam2("userId", userId)
            addParam2("workId", workId)
            addParam2("type", type)
        }
        val rawResponse = req.createService().get(req.baseUrl + URL, req.buildParams(), req.params2)
        val jsonConverter = req.jsonConverter
        val responseBody = jsonConverter.toBody(rawResponse)
        // Same shadowing as above: type is the token from now on, after the String parameter was
        // added to the query.
        val type = ClockInListByWorkOrderResultType().type
        return when {
            type == String::class.java -> responseBody?.string() as HttpResult<List<ClockInBean>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && rawResponse.isSuccessful -> responseBody?.bytes() as HttpResult<List<ClockInBean>?>
            type == Response::class.java -> rawResponse as HttpResult<List<ClockInBean>?>
            else -> jsonConverter.fromJson(responseBody, type)
        }
    }
    //获取考勤配置
    suspend fun getAttendanceSettings(): HttpResult<AttendanceConfig?> {
        val URL = ApiEndpoint.GET_ATTENDANCE_CONFIG.path
        // No addParam2 call is made, so the GET carries only what buildParams and the request's
        // own params2 hold.
        val req = SimpleRequest()
        val rawResponse = req.createService().get(req.baseUrl + URL, req.buildParams(), req.params2)
        val jsonConverter = req.jsonConverter
        val responseBody = jsonConverter.toBody(rawResponse)
        val type = AttendanceConfigResultType().type
        return when {
            type == String::class.java -> responseBody?.string() as HttpResult<AttendanceConfig?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && rawResponse.isSuccessful -> responseBody?.bytes() as HttpResult<AttendanceConfig?>
            type == Response::class.java -> rawResponse as HttpResult<AttendanceConfig?>
            else -> jsonConverter.fromJson(responseBody, type)
        }
    }
    //跟进出差工单类型列表
    suspend fun getFlowUpTripTypes(): HttpResult<List<WorkOrderType>?> {
        val URL = ApiEndpoint.GET_FLOW_UP_TRIP_TYPE.path
        // Same shape as getOrderTripTypes; only the endpoint and token class differ, and both
        // tokens capture HttpResult<List<WorkOrderType>?>.
        val req = SimpleRequest()
        val rawResponse = req.createService().get(req.baseUrl + URL, req.buildParams(), req.params2)
        val jsonConverter = req.jsonConverter
        val responseBody = jsonConverter.toBody(rawResponse)
        val type = FlowUpTripTypeListResultType().type
        return when {
            type == String::class.java -> responseBody?.string() as HttpResult<List<WorkOrderType>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && rawResponse.isSuccessful -> responseBody?.bytes() as HttpResult<List<WorkOrderType>?>
            type == Response::class.java -> rawResponse as HttpResult<List<WorkOrderType>?>
            else -> jsonConverter.fromJson(responseBody, type)
        }
    }
    //获取最后一个一个出差工单
    suspend fun getLastTripWorkOrder(id: String? = null, type: String): HttpResult<OAWorkOrderBean?> {
        val URL = ApiEndpoint.GET_LAST_TRIP_WORK_ORDER.path
        // id defaults to null while type is required; both are added to the query by name.
        val req = SimpleRequest().apply {
            addParam2("id", id)
            addParam2("type", type)
        }
        val rawResponse = req.createService().get(req.baseUrl + URL, req.buildParams(), req.params2)
        val jsonConverter = req.jsonConverter
        val responseBody = jsonConverter.toBody(rawResponse)
        // The token takes over the name type for the rest of the method.
        val type = OAWorkOrderResultType().type
        return when {
            type == String::class.java -> responseBody?.string() as HttpResult<OAWorkOrderBean?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && rawResponse.isSuccessful -> responseBody?.bytes() as HttpResult<OAWorkOrderBean?>
            type == Response::class.java -> rawResponse as HttpResult<OAWorkOrderBean?>
            else -> jsonConverter.fromJson(responseBody, type)
        }
    }
    //获取月日历打卡记录
    suspend fun getMonthClockInRecords(month: Long?): HttpResult<List<ClockInRecord>?> {
        val URL = ApiEndpoint.GET_MONTH_CLOCK_IN_RECORDS.path
        val req = SimpleRequest().apply {
            // month goes to addParam2 as given, with no default and no conversion.
            addParam2("month", month)
        }
        val rawResponse = req.createService().get(req.baseUrl + URL, req.buildParams(), req.params2)
        val jsonConverter = req.jsonConverter
        val responseBody = jsonConverter.toBody(rawResponse)
        val type = MonthClockInRecordListResultType().type
        return when {
            type == String::class.java -> responseBody?.string() as HttpResult<List<ClockInRecord>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && rawResponse.isSuccessful -> responseBody?.bytes() as HttpResult<List<ClockInRecord>?>
            type == Response::class.java -> rawResponse as HttpResult<List<ClockInRecord>?>
            else -> jsonConverter.fromJson(responseBody, type)
        }
    }
    //获取出差工单类型列表
    suspend fun getOrderTripTypes(): HttpResult<List<WorkOrderType>?> {
        val URL = ApiEndpoint.GET_WORK_ORDER_TRIP_TYPE.path
        val req = SimpleRequest()
        val rawResponse = req.createService().get(req.baseUrl + URL, req.buildParams(), req.params2)
        val jsonConverter = req.jsonConverter
        val responseBody = jsonConverter.toBody(rawResponse)
        // Decoded the same as the follow-up trip types list, since both tokens capture the same
        // type.
        val type = OrderTripTypeListResultType().type
        return when {
            type == String::class.java -> responseBody?.string() as HttpResult<List<WorkOrderType>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && rawResponse.isSuccessful -> responseBody?.bytes() as HttpResult<List<WorkOrderType>?>
            type == Response::class.java -> rawResponse as HttpResult<List<WorkOrderType>?>
            else -> jsonConverter.fromJson(responseBody, type)
        }
    }
    //新增出差工单上下班打卡
    suspend fun tripClockIn(data: ClockInBean, type: String): HttpResult<Any?> {
        val URL = ApiEndpoint.POST_TRIP_CLOCK_IN.path
        val req = MapRequest().apply {
            data.toMap()?.let {
                //这个字段不上传
                it.remove("clockingInTime")
                addAll(it)
            }
            // Unlike dailyClockIn, the trip type is not in the map added with addAll; it is a
            // header and reaches submit through req.headers.
            addHeader("type", type)
        }
        val rawResponse = req.createService().submit(req.baseUrl + URL, req.buildParams(), req.headers, req.params3)
        val jsonConverter = req.jsonConverter
        val responseBody = jsonConverter.toBody(rawResponse)
        // Shadows the header value type, which was already stored in req.headers.
        val type = TripClockInResultType().type
        return when {
            type == String::class.java -> responseBody?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && rawResponse.isSuccessful -> responseBody?.bytes() as HttpResult<Any?>
            type == Response::class.java -> rawResponse as HttpResult<Any?>
            else -> jsonConverter.fromJson(responseBody, type)
        }
    }
    //更新工单最新位置
    suspend fun updateWorkOrder(id: String? = null, address: AddressBean? = null, type: String): HttpResult<Any?> {
        val URL = ApiEndpoint.PUT_UPDATE_WORK_ORDER.path
        // id and the address map go in as headers and type as a params4 entry; address?.toMap()
        // passes null when no address is given.
        val req = MixedRequest().apply {
            addHeader("id", id)
            addHeader("address", address?.toMap())
            addParam4("type", type)
        }
        // The call depends on which collections hold entries: both filled uses sendWithHeaders,
        // only headers uses fetch, otherwise send with params4 alone. For example, if the header
        // entries were empty, send is used and id and address are not transmitted.
        val rawResponse = if (req.headers.isNotEmpty() && req.params4.isNotEmpty())
            req.createService().sendWithHeaders(req.baseUrl + URL, req.buildParams(), req.params4, req.headers)
        else when {
            // fetch gets no params4, and this branch is reached only when headers has entries but
            // params4 is empty.
            req.headers.isNotEmpty() -> req.createService().fetch(req.baseUrl + URL, req.buildParams(), req.headers)
            else -> req.createService().send(req.baseUrl + URL, req.buildParams(), req.params4)
        }
        val jsonConverter = req.jsonConverter
        val responseBody = jsonConverter.toBody(rawResponse)
        // UpdateWorkOrderResultType shadows the type parameter after it was stored in params4.
        val type = UpdateWorkOrderResultType().type
        return when {
            type == String::class.java -> responseBody?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && rawResponse.isSuccessful -> responseBody?.bytes() as HttpResult<Any?>
            type == Response::class.java -> rawResponse as HttpResult<Any?>
            else -> jsonConverter.fromJson(responseBody, type)
        }
    }
}
