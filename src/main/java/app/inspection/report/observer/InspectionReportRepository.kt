/*
 * Performs a GET request for one device's report list. The endpoint path is formatted with
 * deviceId and sent with SimpleRequest's base URL, headers and params, and the body is converted
 * to the type captured by ReportListTypeToken.
 */
package app.inspection.report.observer

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.InspectionReportList
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class InspectionReportRepository : AppBaseHolder() {
    suspend fun getDeviceReports(
        deviceId: String?
    ): HttpResult<InspectionReportList?> {
        // format substitutes deviceId into the endpoint's path template.
        val path = ApiEndpoint.GET_INSPECTION_REPORT_LIST.path.format(deviceId)
        val request = SimpleRequest()
        val response = request.service.get(request.baseUrl + path, request.headers, request.params)
        val converter = request.converter
        val body = converter.body(response)
        val type = ReportListTypeToken().type
        // Text, byte and raw response types bypass the converter
        return when {
            type == String::class.java -> body?.string() as HttpResult<InspectionReportList?>
            // A byte array is returned only for a successful response; otherwise the converter
            // handles the body.
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
                body?.bytes() as HttpResult<InspectionReportList?>
            type == Response::class.java -> response as HttpResult<InspectionReportList?>
            else -> converter.convert(body, type)
        }
    }
}
