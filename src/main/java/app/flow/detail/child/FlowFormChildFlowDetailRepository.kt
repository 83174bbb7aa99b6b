/*
 * Fetches a child flow form's detail and posts reject or pass decisions for it. Each method is a
 * suspend call that builds its own request object, sends it through that request's service and
 * converter, and turns the body into an HttpResult. The methods share no state and need no call
 * order. Each picks its conversion path from the generic type captured by a nested TypeToken
 * subclass.
 */
package app.flow.detail.child

import app.net.request.map.MapRequest
import app.net.request.simple.SimpleRequest
import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.form.cache.BaseFormRepository
import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.ChildFlowFormDetail
import com.norvivex.slm.bean.vo.HttpResult
import java.io.IOException
import java.lang.reflect.GenericArrayType

class FlowFormChildFlowDetailRepository : BaseFormRepository() {

    /**
     * Subclassing TypeToken keeps the full HttpResult<ChildFlowFormDetail> type argument at
     * runtime, so the converter knows which nested bean to build.
     */
    class ChildFlowDetailResultType : TypeToken<HttpResult<ChildFlowFormDetail>>() {}

    class RejectResultType : TypeToken<HttpResult<Any>>() {}

    class PassResultType : TypeToken<HttpResult<Any>>() {}

    @Throws(IOException::class)
    suspend fun getChildFlowFormDetail(taskId: String?): HttpResult<ChildFlowFormDetail?> {
        // The task id is appended straight onto the endpoint path with no separator added here; a
        // null taskId is appended as the text null.
        val mPath = ApiEndpoint.GET_CHILD_FLOW_FORM_DETAIL.path + taskId
        val request = SimpleRequest()
        val service = request.service()
        val url = request.baseUrl() + mPath
        // This is a GET with the request's own headers and query map; the same request's converter
        // then reads the body from the raw response.
        val response = service.get(url, request.headers(), request.queries)
        val converter = request.converter()
        val body = converter.responseBody(response)
        val type = ChildFlowDetailResultType().type
        // The requested result type decides how the response is converted
        return if (type == String::class.java) {
            body?.string() as HttpResult<ChildFlowFormDetail?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<ChildFlowFormDetail?>
        } else if (type == Response::class.java) {
            response as HttpResult<ChildFlowFormDetail?>
        } else {
            // Any other type, including the parameterized HttpResult token, goes through the
            // converter with that captured type.
            converter.convert(body, type)
        }
    }

    suspend fun rejectChildFlowForm(taskId: String?): HttpResult<Any?> {
        val mPath = ApiEndpoint.GET_CHILD_FLOW_FORM_REJECT.path
        val request = MapRequest()
        // Unlike the detail call, the task id travels as a taskId entry in the posted params
        // rather than in the path.
        request.param("taskId", taskId)
        val service = request.service()
        val url = request.baseUrl() + mPath
        val response = service.post(url, request.headers(), request.params, request.queries)
        val converter = request.converter()
        val body = converter.responseBody(response)
        val type = RejectResultType().type
        // The requested result type decides how the response is converted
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

    /**
     * This follows the same flow as the reject call and differs only in its endpoint and token
     * class.
     */
    suspend fun passChildFlowForm(taskId: String?): HttpResult<Any?> {
        val mPath = ApiEndpoint.GET_CHILD_FLOW_FORM_PASS.path
        val request = MapRequest()
        request.param("taskId", taskId)
        val service = request.service()
        val url = request.baseUrl() + mPath
        val response = service.post(url, request.headers(), request.params, request.queries)
        val converter = request.converter()
        val body = converter.responseBody(response)
        val type = PassResultType().type
        // The requested result type decides how the response is converted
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
