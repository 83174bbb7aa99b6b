/*
 * Shows news group items in a pull-to-refresh list that loads in one request, since load-more is
 * off and the page number is ignored. Tapping search hides the keyboard, stores the typed text as
 * the view model's keyword and reloads, so the fetch sends that keyword. The filter icon opens the
 * configuration list screen, and a bus event with code 153 also shows the popup and reloads.
 */
package com.norvivex.slm.ui.newsGroup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.bus.EventBus
import app.ktx.core.view.setDebounceClick
import app.res.ids.CollectionUtils.ViewUtils
import app.newsgroup.network.NewsGroupItemBinder
import app.newsgroup.network.NewsGroupSearchActionListener
import com.dorvovio.buslib.event.DefaultEvent
import com.norvivex.slm.R
import com.norvivex.slm.bean.NewsGroupBean
import com.norvivex.slm.databinding.FragmentNewsGroupListBinding
import com.norvivex.slm.ui.newsGroup.configuration.EvviDexConfigurationListActivity
import com.mitara.base.bean.EventData
import com.mitara.base.fragment.BaseSmartRefreshListFragment
import kotlinx.coroutines.CoroutineExceptionHandler

class NewsGroupListFragment : BaseSmartRefreshListFragment<NewsGroupBean>() {

    companion object {
        const val firstPageIndex = 0
    }

    /**
     * Assigned in initViews; reading it before then throws.
     */
    lateinit var binding: FragmentNewsGroupListBinding

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentNewsGroupListBinding.bind(view)

        binding.ivHighFilter.setDebounceClick {
            startActivity(Intent(requireContext(), EvviDexConfigurationListActivity::class.java))
        }
        binding.etKey.setOnEditorActionListener(NewsGroupSearchActionListener(this))
        binding.ivSearch.setDebounceClick {
            ViewUtils.hideKeyboard(binding.etKey)
            // Set before loadList so fetchPage sends the new keyword.
            viewModel.keyword = binding.etKey.text.toString()
            showPopup()
            loadList(true)
        }

        // Reload the list when the bus posts event code 153
        (EventBus.getEvent(ViewUtils.eventKey(this)) as DefaultEvent).observe(viewLifecycleOwner) {
            // Events that are not EventData, or that carry another code, are ignored.
            when ((it as? EventData)?.code) {
                153 -> {
                    showPopup()
                    loadList(true)
                }
            }
        }
    }

    private val layoutResId = R.layout.fragment_news_group_list
    override fun getLayoutId(): Int = layoutResId

    /**
     * Ignores page and exceptionHandler and returns the whole list from one view model call.
     */
    override suspend fun fetchPage(page: Int, exceptionHandler: CoroutineExceptionHandler): List<NewsGroupBean> {
        return viewModel.getNewsGroupList()
    }

    override val isLoadMoreEnabled: Boolean = false

    override fun registerAdapterItems() {
        adapter.register(NewsGroupBean::class.java, NewsGroupItemBinder())
    }

    val viewModel: NewsGroupListViewModel by viewModels()

    /**
     * 刷新列表
     */
    fun refreshList() {
        // The first load shows the loading state and loads directly; later calls ask the refresh
        // layout to auto-refresh, and the safe call does nothing if the layout is null.
        if (isFirstLoad) {
            showLoadingState()
            loadList(true)
        } else {
            smartRefreshLayout?.autoRefresh()
        }
    }
}
