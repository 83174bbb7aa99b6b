package app.form.dispatch

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.form.cache.BaseFormRepository
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class FormDispatchRepository : BaseFormRepository() {
    /**
     * Posts the map plus processInstanceId to the form-dispatch endpoint, then converts the
     * response body into an HttpResult.
     */
    suspend fun dispatch(map: HashMap<String, Any?>, processInstanceId: String?): HttpResult<Any?> {
        val path = ApiEndpoint.POST_FLOW_FORM_DISPATCH_OPERATE.path
        val request = MapRequest()
        request.addAll(map)
        request.add("processInstanceId", processInstanceId)
        val service = request.service()
        // The full URL is baseUrl plus the endpoint path; the map and the process id are the body.
        val response = service.post(request.baseUrl() + path, request.headers(), request.bodyParams, request.queries)
        val converter = request.converter()
        val body = converter.body(response)
        // Read from a token subclass so the HttpResult generic argument is still available at
        // runtime.
        val type = HttpResultTypeToken().type
        // Pick how the raw response is turned into the result by the requested result type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.convert(body, type)
        }
    }
}
