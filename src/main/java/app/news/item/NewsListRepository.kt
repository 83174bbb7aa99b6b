/*
 * Fetches one page of news items, filtered by an optional group code, keyword and status. Values
 * set on a SimpleRequest are sent as query parameters of a GET to the news-list endpoint. The
 * request's JSON converter then decodes the response body into HttpResult<ListResult<NewsBean>>,
 * using the generic type captured by NewsListResultTypeToken.
 */
package app.news.item

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class NewsListRepository : AppBaseHolder() {
    suspend fun getNewsList(page: Int, groupCode: String?, keyword: String?, status: Int?): HttpResult<ListResult<NewsBean>> {
        val url = ApiEndpoint.GET_NEWS_LIST.path
        // A TypeToken keeps the nested type arguments that a plain Class loses to erasure, so the
        // converter can build NewsBean items inside the list.
        val returnType = NewsListResultTypeToken().type

        return SimpleRequest().run {
            addParam2("pageNum", page)
            // The page size is fixed at 10 items; only the page number varies per call.
            addParam2("pageSize", 10)
            addParam2("groupCode", groupCode)
            addParam2("keyword", keyword)
            addParam2("status", status)

            // The addParam2 calls above must run first, because params2 is read here as the query
            // map.
            val response = createService().get(baseUrl + url, buildParams(), queries = params2)
            val converter = jsonConverter
            val body = converter.responseBody(response)
            // Text, bytes and the raw response are handed back as they are; anything else goes through the converter
            when {
                returnType == String::class.java -> body?.string() as HttpResult<ListResult<NewsBean>>
                returnType is GenericArrayType && returnType.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                    body?.bytes() as HttpResult<ListResult<NewsBean>>
                returnType == Response::class.java -> response as HttpResult<ListResult<NewsBean>>
                else -> converter.convert(body, returnType)
            }
        }
    }
}
