/*
 * Captures HttpResult<ListResult<NewsBean>> as a runtime Type, so conversion keeps its nested type
 * arguments despite erasure.
 */
package app.news.list

import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.bean.vo.HttpResult
import com.google.gson.reflect.TypeToken

class NewsListTypeToken : TypeToken<HttpResult<ListResult<NewsBean>>>()
