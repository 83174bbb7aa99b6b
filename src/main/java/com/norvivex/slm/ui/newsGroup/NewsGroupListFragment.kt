package com.norvivex.slm.ui.newsGroup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.bus.EventBus
import app.core.view.ext.eventKey
import app.core.view.ext.hideKeyBoard
import app.core.view.ext.onSingleClick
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

class NewsGroupListFragment : BaseSmartRefreshListFragment() {

    companion object {
        const val firstPageIndex = 0
    }

    lateinit var binding: FragmentNewsGroupListBinding

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        binding = FragmentNewsGroupListBinding.bind(view)

        binding.ivHighFilter.onSingleClick {
            startActivity(Intent(requireContext(), EvviDexConfigurationListActivity::class.java))
        }
        binding.etKey.setOnEditorActionListener(NewsGroupSearchActionListener(this))
        binding.ivSearch.onSingleClick {
            binding.etKey.hideKeyBoard()
            // The keyword is read from the field only on tap, so later edits apply on the next
            // search.
            viewModel.keyword = binding.etKey.text.toString()
            showLoadingDialog()
            loadList(true)
        }

        // Reload the list when the bus posts event code 153
        (EventBus.getEvent(eventKey()) as DefaultEvent).observe(this) {
            // Events that are not EventData, or that carry any other code, are ignored.
            when ((it as? EventData)?.code) {
                153 -> {
                    showLoadingDialog()
                    loadList(true)
                }
            }
        }
    }

    private val layoutResId = R.layout.fragment_news_group_list
    override fun getLayoutId(): Int = layoutResId

    /**
     * The page number is ignored. Every call fetches the whole list for the current keyword, which
     * is why load-more stays disabled.
     */
    override suspend fun requestPage(page: Int, handler: CoroutineExceptionHandler): Any? {
        return viewModel.getNewsGroupList()
    }

    override fun getLoadMoreEnabled(): Boolean = false

    override fun registerAdapterItems() {
        getListAdapter().register(NewsGroupBean::class.java, NewsGroupItemBinder())
    }

    val viewModel: NewsGroupListViewModel by viewModels()

    /**
     * 刷新列表
     */
    fun refreshList() {
        // Before the first load, show the loading state and load directly. Afterwards the refresh
        // goes through the refresh layout, and nothing happens if that layout is null.
        if (isFirstLoad) {
            showLoadingState()
            loadList(true)
        } else {
            smartRefreshLayout?.autoRefresh()
        }
    }
}
