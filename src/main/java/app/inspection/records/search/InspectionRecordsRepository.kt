/*
 * Fetches inspection records by posting the caller's parameters as a map request to the
 * records-list endpoint and returning an HttpResult of a ListResult. The request builds its own
 * service, base URL, headers, body and query values. The response body goes through the request's
 * JSON converter. The type from InspectionRecordsResultType picks how that body is returned.
 */
package app.inspection.records.search

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.InspectionRecord
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class InspectionRecordsRepository: AppBaseHolder() {
    suspend fun getInspectionRecords(params: HashMap<String, Any?>): HttpResult<ListResult<InspectionRecord>>{
        val path = ApiEndpoint.POST_INSPECTION_RECORDS_LIST.path
        val request = MapRequest()
        request.addAll(params)
        val service = request.createService()
        // The full URL is the request's base URL followed by the endpoint path.
        val response = service.post(request.baseUrl + path, request.headers(), request.bodyParams, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // The type token keeps the nested generic arguments that a plain class reference would
        // lose.
        val type = InspectionRecordsResultType().type
        // String, byte array and raw response types bypass the converter
        return when {
            type == String::class.java -> body?.string() as HttpResult<ListResult<InspectionRecord>>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<ListResult<InspectionRecord>>
            type == Response::class.java -> response as HttpResult<ListResult<InspectionRecord>>
            else -> converter.fromJson(body, type)
        }
    }
}
