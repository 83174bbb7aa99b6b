/*
 * Fetches one page of to-do items the user started by posting the filters to an endpoint and
 * returning a typed result. The method builds a MapRequest and posts it through that request's
 * service, using its base URL, headers, params and query params. It then asks the request's
 * converter for the body. The type held by the nested TypeToken decides how that body is returned.
 */
package app.todo.mystart

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class MyStartTodoListRepository: AppBaseHolder() {
    suspend fun getMyStartTodoList(keyword: String?, orderByType: String?, pageNum: Int, pageSize: Int, processStatus: Int, searchAppId: String?, searchFormCode: String?, starterId: List<String?>?): HttpResult<ListResult<TodoBean>?> {
        val url = ApiEndpoint.POST_GET_MY_START_TODO_LIST.path
        val request = MapRequest().apply {
            addParam("keyword", null)
            addParam("orderByType", orderByType)
            // Paging values pass straight through, and no range check is made here on pageNum or
            // pageSize.
            addParam("pageNum", pageNum)
            addParam("pageSize", pageSize)
            addParam("processStatus", processStatus)
            addParam("searchAppId", searchAppId)
            addParam("searchFormCode", searchFormCode)
            addParam("starterId", starterId)
        }
        val response = request.service.post(request.baseUrl + url, request.headers(), request.params, request.queryParams)
        val converter = request.converter
        val body = converter.body(response)
        val type = MyStartTodoListTypeToken().type
        // Text, byte arrays and the raw response are handed back as they are; any other type goes through the converter
        return if (type == String::class.java) {
            body?.string() as HttpResult<ListResult<TodoBean>?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<ListResult<TodoBean>?>
        } else if (type == Response::class.java) {
            response as HttpResult<ListResult<TodoBean>?>
        } else {
            converter.convert(body, type)
        }
    }

    /**
     * Subclassing TypeToken keeps the generic arguments at runtime, which converter.convert needs
     * to build the nested result type.
     */
    class MyStartTodoListTypeToken: TypeToken<HttpResult<ListResult<TodoBean>?>>()
}
