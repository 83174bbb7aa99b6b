/*
 * Fetches news group items from a repository using the keyword the fragment last set, which stays
 * null until its search button is tapped.
 */
package com.norvivex.slm.ui.newsGroup

import app.ext.unwrapData
import app.newsgroup.network.NewsGroupListRepository
import com.norvivex.slm.bean.NewsGroupBean
import com.norvivex.slm.common.base.BaseViewModel

class NewsGroupListViewModel : BaseViewModel() {

    private val repository = NewsGroupListRepository()

    @JvmField var keyword: String? = null

    /**
     * 获取新闻识别列表
     */
    suspend fun getNewsGroupList(): List<NewsGroupBean> {
        // Null unwrapped data becomes an empty list.
        return repository.getNewsGroupList(keyword).unwrapData() ?: emptyList()
    }
}
