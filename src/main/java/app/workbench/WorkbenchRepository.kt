/*
 * Fetches the workbench matter count with one GET request and turns the reply into a typed
 * HttpResult. SimpleRequest supplies the base URL, headers, params, service and parser. The nested
 * TypeToken keeps the full generic type at runtime, so the parser knows what to convert the body
 * into.
 */
package app.workbench

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.WorkbenchWorkItemCount
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class WorkbenchRepository : AppBaseHolder(){


    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend fun getWorkbenchMatterCount(): HttpResult<WorkbenchWorkItemCount?> {
        val url = ApiEndpoint.GET_WORKBENCH_MATTER_COUNT.path
        val request = SimpleRequest()
        val response = request.service().get(request.baseUrl() + url, request.headers(), request.params)
        val parser = request.parser()
        val body = parser.body(response)
        // This token yields a parameterized HttpResult type, so none of the first three branches
        // match it and the body goes to parser.convert.
        val type = HttpResultTypeToken().type
        // A raw string, raw bytes or the raw response are handed back as they are; anything else is parsed
        return when {
            type == String::class.java ->
                body?.string() as HttpResult<WorkbenchWorkItemCount?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<WorkbenchWorkItemCount?>
            type == Response::class.java ->
                response as HttpResult<WorkbenchWorkItemCount?>
            else -> parser.convert(body, type)
        }
    }


    class HttpResultTypeToken : TypeToken<HttpResult<WorkbenchWorkItemCount?>>()
}
