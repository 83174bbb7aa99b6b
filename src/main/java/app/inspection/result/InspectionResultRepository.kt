/*
 * Builds a GET request for a device's inspection report and turns the response into an inspection
 * result. The device id is formatted into the endpoint path, the statistic id goes in as a request
 * parameter, and the expected result type chooses how the response body is read.
 */
package app.inspection.result

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.InspectionResult
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class InspectionResultRepository : AppBaseHolder() {
    suspend fun fetchDeviceResult(deviceId: String?, statisticId: String?): HttpResult<InspectionResult?> {
        val api = String.format(ApiEndpoint.GET_INSPECTION_REPORT_RESULT.path, deviceId)
        val request = SimpleRequest()
        request.addParam("statisticId", statisticId)
        val service = request.createService()
        val response = service.get(request.baseUrl + api, request.headers(), request.params)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // The token carries the full generic type, so the converter can parse the nested
        // InspectionResult inside HttpResult.
        val type = InspectionResultTypeToken().type
        // the expected result type decides how the response is read
        @Suppress("UNCHECKED_CAST")
        return when {
            type == String::class.java -> body?.string() as HttpResult<InspectionResult?>
            // Raw bytes are taken only for a successful response; otherwise this falls through to
            // JSON parsing.
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType &&
                response.isSuccessful() -> body?.bytes() as HttpResult<InspectionResult?>
            type == Response::class.java -> response as HttpResult<InspectionResult?>
            else -> converter.fromJson(body, type)
        }
    }
}
