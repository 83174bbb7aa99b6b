/*
 * Shows one page of messages as a paged, pull-to-refresh list with keyword search. The arguments
 * and the search text are stored on NewsListViewModel, and fetchPage calls its getNewsList for
 * each page the base fragment asks for. onCreate copies groupId and status from the arguments
 * before the view exists, so before initViews starts the first load. A String footer row saying
 * that only recent records are shown is added when the first page is short or a later page comes
 * back empty.
 */
package com.norvivex.slm.ui.newsGroup.news

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import app.ext.bindScrollTop
import app.ext.getStringRes
import app.ktx.core.view.clickWithDebounce
import app.util.dp
import app.res.ids.CollectionUtils.ViewUtils
import app.news.item.NewsEndItemBinder
import app.news.item.NewsItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.databinding.FragmentNewsListBinding
import com.norvivex.slm.widget.itemDecoration.LinearItemDecoration
import com.mitara.base.fragment.BaseSmartRefreshListFragment
import kotlinx.coroutines.CoroutineExceptionHandler

class NewsListFragment : BaseSmartRefreshListFragment<Any>() {

    lateinit var binding: FragmentNewsListBinding
    override fun getLayoutId() = R.layout.fragment_news_list
    private val viewModelLazy = viewModels<NewsListViewModel>()
    private val viewModel by this.viewModelLazy

    fun getNewsViewModel(): NewsListViewModel = viewModel

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentNewsListBinding.bind(view)
        recyclerView?.addItemDecoration(
            LinearItemDecoration(
                leftOffest = 10.dp,
                rightOffest = 10.dp,
                bottomOffest = 5.dp
            )
        )
        recyclerView?.bindScrollTop(binding.tvScrollTop)
        // The keyboard's search action and the search icon both copy the text into keyword and
        // reload from the first page; only the icon also shows the loading state. Returning true
        // consumes IME_ACTION_SEARCH, and any other action returns false so default handling goes
        // on.
        binding.etKey.setOnEditorActionListener NewsSearchActionListener@{ _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    ViewUtils.hideKeyboard(binding.etKey)
                    viewModel.keyword = binding.etKey.text.toString()
                    loadList(true)
                    return@NewsSearchActionListener true
                }

                else -> {}
            }
            return@NewsSearchActionListener false
        }
        binding.ivSearch.clickWithDebounce {
            ViewUtils.hideKeyboard(binding.etKey)
            viewModel.keyword = binding.etKey.text.toString()
            showLoadingState()
            loadList(true)
        }
        loadList(true)
    }

    override suspend fun fetchPage(
        page: Int,
        exceptionHandler: CoroutineExceptionHandler
    ): List<Any> {
        // A null list from the view model becomes an empty list here.
        return viewModel.getNewsList(page).orEmpty()
    }

    override fun replaceData(list: List<Any>) {
        super.replaceData(list)
        // The tip is added to a first page of 1 to 6 rows, for example 4 messages. With 0 rows
        // nothing is added, and with 7 or more rows the tip waits for an empty later page.
        if (list.isNotEmpty() && list.size < 7) {
            showRangeTip()
        }
    }

    /**
     * Any empty later page adds the tip as a footer.
     */
    override fun appendData(list: List<Any>) {
        super.appendData(list)
        if (list.isEmpty()) {
            showRangeTip()
        }
    }

    override fun registerAdapterItems() {
        adapter.register(
            NewsBean::class.java,
            NewsItemBinder {
                smartRefreshLayout?.autoRefresh()
            }
        )
        adapter.register(String::class.java, NewsEndItemBinder())
    }

    private fun showRangeTip() {
        // The tip is a String row, drawn by NewsEndItemBinder below the last message.
        adapter.addItem(
            "- ${getStringRes(R.string.only_the_message_records_of_the_last_3_months_are_displayed)} -"
        )
        adapter.notifyItemInserted(adapter.itemCount - 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            viewModel.groupId = getString("groupId")
            // Bundle.getInt returns 0 when the key is missing, so a missing key gives status 0.
            // Only an explicit -1 clears the status filter to null.
            val status: Int = getInt("status")
            viewModel.status = status.takeIf { it != -1 }
        }
    }
}
