/*
 * Captures the full generic type HttpResult<ListResult<NewsBean>> at runtime for JSON decoding.
 */
package app.news.item

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.bean.vo.HttpResult

class NewsListResultTypeToken : TypeToken<HttpResult<ListResult<NewsBean>>>()
