package app.todo.carboncopy

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response

import java.lang.reflect.GenericArrayType

class CarbonCopyToMeRepository : AppBaseHolder() {

    class CarbonCopyToMeTypeToken : TypeToken<HttpResult<ListResult<TodoBean>>>()

    suspend fun getCarbonCopyToMeTodoList(
        keyword: String?,
        orderByType: String?,
        pageNum: Int,
        pageSize: Int,
        processStatus: Int,
        searchAppId: String?,
        searchFormCode: String?,
        starterId: List<String>?
    ): HttpResult<ListResult<TodoBean>> {
        val path = ApiEndpoint.POST_GET_CARBON_COPY_TO_ME_TODO_LIST.path
        /**
         * Each call builds its own request, so parameters from one page never carry over to the
         * next.
         */
        val request = MapRequest()
        request.param("keyword", null)
        request.param("orderByType", orderByType)
        request.param("pageNum", pageNum)
        request.param("pageSize", pageSize)
        request.param("processStatus", processStatus)
        request.param("searchAppId", searchAppId)
        request.param("searchFormCode", searchFormCode)
        request.param("starterId", starterId)
        val client = request.service
        val url = request.baseUrl + path
        val response = client.post(url, request.headers(), request.params, request.queries)
        val converter = request.converter
        val body = converter.body(response)
        /**
         * This token's type is always a parameterized HttpResult, so the String, byte-array and
         * Response checks below fail and the converter branch produces the result.
         */
        val type = CarbonCopyToMeTypeToken().type
        // String, byte array and raw response results are returned directly; everything else goes through the converter
        return if (type == String::class.java) {
            body?.string() as HttpResult<ListResult<TodoBean>>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<ListResult<TodoBean>>
        } else if (type == Response::class.java) {
            response as HttpResult<ListResult<TodoBean>>
        } else {
            converter.convert(body, type)
        }
    }
}
