/*
 * Fetches one page of draft to-do items from the server. The suspending call fills a MapRequest
 * with paging, process-status and filter fields, then posts it to the draft to-do endpoint. It
 * then turns the response body into a typed HttpResult, using the generic type captured by
 * DraftTodoListTypeToken.
 */
package app.todo.draft

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class DraftTodoListRepository : AppBaseHolder() {
    suspend fun getDraftTodoTodoList(
        keyword: String?,
        orderByType: String?,
        pageNum: Int,
        pageSize: Int,
        processStatus: Int,
        searchAppId: String?,
        searchFormCode: String?,
        starterId: List<String>?
    ): HttpResult<ListResult<TodoBean>> {
        val _url = ApiEndpoint.POST_GET_DRAFT_TODO_TODO_LIST.path
        val request = MapRequest()
        request.addParam("keyword", null)
        request.addParam("orderByType", orderByType)
        // pageNum and pageSize go to the request unchanged; no range check is made here.
        request.addParam("pageNum", pageNum)
        request.addParam("pageSize", pageSize)
        request.addParam("processStatus", processStatus)
        request.addParam("searchAppId", searchAppId)
        request.addParam("searchFormCode", searchFormCode)
        // The starter id list is added as-is and may be null.
        request.addParam("starterId", starterId)
        val service = request.createService()
        // The endpoint path is appended directly to the base URL, with no separator added between
        // them.
        val url = request.baseUrl + _url
        val response = service.post(url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // A fresh token subclass keeps the nested generic type, which would otherwise be erased at
        // runtime.
        val type = DraftTodoListTypeToken().type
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
