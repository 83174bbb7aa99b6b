/*
 * Holds the filters for one message list and turns a page number into a repository call that uses
 * them. It returns null when unwrap gives null or the result is null.
 */
package com.norvivex.slm.ui.newsGroup.news

import app.ext.unwrap
import app.news.item.NewsListRepository
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.common.base.BaseViewModel

class NewsListViewModel : BaseViewModel() {

    private val repository: NewsListRepository =
        NewsListRepository()
    var groupId: String? = null
    var status: Int? = null
    @JvmField var keyword: String? = null

    suspend fun getNewsList(page: Int): List<NewsBean>? {
        return repository.getNewsList(
            page = page,
            groupCode = groupId,
            keyword = keyword,
            status = status
        ).unwrap()?.result
    }
}
