/*
 * Fetches one page of news from the news-list endpoint with optional group, keyword and status
 * filters. It then decodes the raw response into HttpResult<ListResult<NewsBean>> using the type
 * captured by NewsListTypeToken.
 */
package app.news.list

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType
import lib.net.request.RequestBuilder

class NewsListRepository : AppBaseHolder() {
    suspend fun getNewsList(
        pageNum: Int,
        groupCode: String?,
        keyword: String?,
        status: Int?,
    ): HttpResult<ListResult<NewsBean>> {
        val url = ApiEndpoint.GET_NEWS_LIST.path
        val request = RequestBuilder()
        request.put("pageNum", pageNum)
        // Page size is fixed at 10, so callers page only by pageNum.
        request.put("pageSize", 10)
        request.put("groupCode", groupCode)
        request.put("keyword", keyword)
        request.put("status", status)
        val call = request.call()
        // The call runs synchronously on the calling thread; suspend alone does not move it off
        // that thread.
        val response = call.execute(request.baseUrl() + url, request.params(), request.headers)
        val converter = request.converter()
        val body = converter.body(response)
        // 依目標型別決定回應內容的轉換方式
        val type = NewsListTypeToken().type
        // The result type is picked from the token's type, which is the parameterized
        // HttpResult<ListResult<NewsBean>>.
        return when {
            type == String::class.java -> body?.string() as HttpResult<ListResult<NewsBean>>
            // This branch also needs response.isSuccessful to be true; otherwise the converter
            // handles it.
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
                body?.bytes() as HttpResult<ListResult<NewsBean>>
            type == Response::class.java -> response as HttpResult<ListResult<NewsBean>>
            else -> converter.convert(body, type)
        }
    }
}
