/*
 * Fetches the department list from the server, filtered by a keyword, and returns it as an
 * HttpResult of departments. A single GET sends the keyword as a parameter along with the shared
 * headers, and the result type captured by a TypeToken decides how the response body is read.
 */
package app.organization

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class DepartmentRepository : AppBaseHolder() {

    suspend fun getDepartments(
        key: String,
    ): HttpResult<List<DepartmentBean>?> {
        val path = ApiEndpoint.GET_DEPARTMENT_LIST.path
        return SimpleRequest().run {
            addParam2("keyword", key)
            val response = createService().get(
                baseUrl + path,
                headers(),
                params2
            )
            val converter = jsonConverter
            val body = converter.toBody(response)
            // The TypeToken subclass keeps the full generic list type that a class literal would
            // erase, so the JSON converter can build DepartmentBean items.
            val type = DepartmentListTypeToken().type
            // Convert the raw response according to the requested result type
            when {
                type == String::class.java ->
                    body?.string() as HttpResult<List<DepartmentBean>?>
                // The raw-bytes branch applies only to a successful response; any other case falls
                // through to JSON conversion.
                type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType &&
                    response.isSuccessful() ->
                    body?.bytes() as HttpResult<List<DepartmentBean>?>
                type == Response::class.java ->
                    response as HttpResult<List<DepartmentBean>?>
                else -> converter.fromJson(body, type)
            }
        }
    }

    class DepartmentListTypeToken: TypeToken<HttpResult<List<DepartmentBean>?>>() {
    }

}
