package app.todo.completed

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response

import java.lang.reflect.GenericArrayType

class CompletedTodoRepository: AppBaseHolder() {
    class CompletedTodoTypeToken : TypeToken<HttpResult<ListResult<TodoBean>>>(){}

    suspend fun getCompletedTodoList(
        keyword: String?,
        orderByType: String?,
        pageNum: Int,
        pageSize: Int,
        processStatus: Int,
        searchAppId: String?,
        searchFormCode: String?,
        starterId: List<String>?
    ): HttpResult<ListResult<TodoBean>> {
        val path = ApiEndpoint.POST_GET_COMPLETED_TODO_LIST.path
        // A fresh request per call keeps the parameters of separate page loads apart.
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
        // The captured type is never String, a byte array or Response, so the final branch always
        // decodes the body through the converter.
        val type = CompletedTodoTypeToken().type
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
