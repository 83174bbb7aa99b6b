/*
 * Fetches the cascade list for one app and attribute code. It fills the endpoint's path template,
 * adds the keyword parameter and sends a GET through SimpleRequest's service with its base URL and
 * headers. It then turns the response into an HttpResult of CascadeBean lists, choosing how to
 * read the body from the type that CascadeResultTypeToken captures.
 */
package ui.cascade

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class CascadeRepository : AppBaseHolder() {
    @Suppress("UNCHECKED_CAST")
    suspend fun getCascades(key: String?, appId: String?, attributeCode: String?): HttpResult<List<CascadeBean>?> {
        // appId and attributeCode fill the path's format placeholders in that order.
        val url = String.format(ApiEndpoint.GET_CASCADE_LIST.path, appId, attributeCode)
        val request = SimpleRequest()
        request.addParam("keyword", key)
        val response = request.service().get(request.baseUrl + url, request.headers, request.params)
        val converter = request.converter
        val body = converter.body(response)
        // This type is a parameterized HttpResult<List<CascadeBean>>, so none of the first three
        // branches match and the converter branch is taken.
        val type = CascadeResultTypeToken().type
        // The requested result type decides how the response is read
        return when {
            type == String::class.java -> body?.string() as HttpResult<List<CascadeBean>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                body?.bytes() as HttpResult<List<CascadeBean>?>
            type == Response::class.java -> response as HttpResult<List<CascadeBean>?>
            else -> converter.convert(body, type)
        }
    }
}
