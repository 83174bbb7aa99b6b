package app.news.item

import app.net.request.error.ReifiedType
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Subclassing keeps the nested generic arguments readable at runtime despite erasure.
 */
class NewsListResultTypeToken : ReifiedType<HttpResult<ListResult<NewsBean>>>()
