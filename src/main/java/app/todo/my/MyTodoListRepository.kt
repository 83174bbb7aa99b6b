/*
 * Fetches one page of the user's own to-do items from the server. The suspending call fills a
 * MapRequest with paging, task-status and filter fields, then posts it to the my-to-do endpoint.
 * It then converts the response body into a typed HttpResult, using the generic type captured by
 * MyTodoListTypeToken.
 */
package app.todo.my

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class MyTodoListRepository : AppBaseHolder() {
    suspend fun getMyTodoList(
        keyword: String?,
        orderByType: String?,
        pageNum: Int,
        pageSize: Int,
        searchAppId: String? = null,
        searchFormCode: String? = null,
        starterId: List<String>?,
        taskStatus: String?
    ): HttpResult<ListResult<TodoBean>> {
        val _url = ApiEndpoint.POST_GET_MY_TODO_LIST.path
        val request = MapRequest()
        request.addParam("keyword", null)
        request.addParam("orderByType", orderByType)
        // pageNum and pageSize are passed through unchanged; no bounds check is made here.
        request.addParam("pageNum", pageNum)
        request.addParam("pageSize", pageSize)
        request.addParam("searchAppId", searchAppId)
        request.addParam("searchFormCode", searchFormCode)
        request.addParam("starterId", starterId)
        // taskStatus is a nullable string added as-is, so a null value is sent as a null
        // parameter.
        request.addParam("taskStatus", taskStatus)
        val service = request.createService()
        val url = request.baseUrl + _url
        val response = service.post(url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // A new token subclass keeps the nested generic type that erasure would otherwise drop.
        val type = MyTodoListTypeToken().type
        // Pick the result by the requested type: raw text, raw bytes, the raw response or a converted body
        return if (type === String::class.java) {
            body?.string() as HttpResult<ListResult<TodoBean>>
        } else if (type is GenericArrayType && type.genericComponentType === Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<ListResult<TodoBean>>
        } else if (type === Response::class.java) {
            response as HttpResult<ListResult<TodoBean>>
        } else {
            converter.fromJson(body, type)
        }
    }
}
