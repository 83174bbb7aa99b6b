/*
 * Base activity for a paged list screen: it finds a RecyclerView, a SmartRefreshLayout and a
 * multi-type state layout, and implements PagingView so a PagingListLoader can drive refresh and
 * load-more through it. setupViews looks up the views, swaps in the shared state views and then
 * calls setupList. afterInitViews creates the loader, which must happen before loadPage, pageCount
 * or hasMorePages are used. Loaded pages reach the BindItemAdapter through replaceData or
 * appendData.
 */
package com.mitara.base.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivex.slm.R
import app.res.UiDefaults
import app.ui.paging.PagingAction
import app.ui.paging.PagingView
import com.dorvovio.library.MultiTypeLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.bean.PagingResponse
import com.mitara.base.paging.PagingListLoader

abstract class BaseSmartRefreshListActivity<T : Any> : BaseActivity(), PagingView<T> {

    private var _recyclerView: RecyclerView? = null
    private var _refreshLayout: SmartRefreshLayout? = null
    private val _adapter: BindItemAdapter by lazy { BindItemAdapter() }
    private lateinit var pageListManager: PagingListLoader<T>

    // Runs the block and prints, rather than rethrows, any failure.
    private fun safeInvoke(block: () -> Unit) {
        runCatching(block).onFailure { it.printStackTrace() }
    }

    override fun setupViews() {
        safeInvoke {
            _recyclerView = findViewById(R.id.recyclerView)
        }

        safeInvoke {
            _refreshLayout = findViewById(R.id.smartRefreshLayout)
        }

        safeInvoke {
            multiTypeLayout = findViewById(R.id.multiTypeLayout)
        }

        // Replaces the loading, empty, error and no-network views with ones from the shared page
        // style; every call is null-safe, so nothing happens if the layout was not found.
        safeInvoke {
            multiTypeLayout?.replaceLoadingView(UiDefaults.pageStyle.createLoadingView(this))
            multiTypeLayout?.replaceEmptyView(UiDefaults.pageStyle.createNoDataView(this))
            multiTypeLayout?.replaceErrorView(UiDefaults.pageStyle.createNotFoundView(this))
            multiTypeLayout?.replaceNoNetworkView(UiDefaults.pageStyle.createNoNetworkView(this))
        }
        // Runs even if any lookup above failed, so overrides must allow for null views.
        setupList()
    }

    /** Runs once the list's views are found: a page sets up its adapter items and decorations here. */
    open fun setupList() {
    }

    val recyclerAdapter: BindItemAdapter get() = adapter

    override val refreshLayout: SmartRefreshLayout? get() = _refreshLayout

    override val recyclerView: RecyclerView? get() = _recyclerView

    override val adapter: BindItemAdapter get() = _adapter

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    /**
     * Calls createLayoutManager on every read, so each access returns a new manager instance.
     */
    override val layoutManager: RecyclerView.LayoutManager get() = createLayoutManager()

    /**
     * One less than the loader's page counter; for example, a loader page of 3 reports 2.
     */
    override val pageCount: Int get() = pageListManager.page - 1

    override val isEmptyList: Boolean get() = adapter.items.isEmpty()

    /**
     * Refresh and load-more are both enabled only when the SmartRefreshLayout was found.
     */
    override val isRefreshEnabled: Boolean get() = _refreshLayout != null

    override val isLoadMoreEnabled: Boolean get() = _refreshLayout != null

    override val isAutoLoadMore: Boolean get() = isLoadMoreEnabled

    /**
     * False only when the loader's state is one of the two no-more-data actions.
     */
    override fun hasMorePages(): Boolean = pageListManager.loadState != PagingAction.LoadingWithNoMoreData &&
        pageListManager.loadState != PagingAction.RefreshWithNoMoreData

    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) _refreshLayout?.autoRefresh() else _refreshLayout?.finishRefresh()
    }

    override fun resetState() {
        showContent()
    }

    override fun replaceData(list: List<T>) {
        adapter.replaceItems(list)
    }

    override fun appendData(list: List<T>) {
        adapter.appendItems(list)
    }

    fun loadPage(isBrandNewParam: Boolean) {
        pageListManager.startLoad(isBrandNewParam)
    }

    override fun showResponse(response: PagingResponse<List<T>>) {
        dismissLoading()
    }

    override fun afterInitViews(savedInstanceState: Bundle?) {
        // The loader is built here rather than in setupViews; loadPage, pageCount and hasMorePages
        // throw until this has run.
        pageListManager = PagingListLoader(scope, this)
    }

    override fun showLoading() {
        multiTypeLayout?.showOnly(1)
    }

    override fun onDestroy() {
        // Child views are cleared before the base class finishes destruction.
        _refreshLayout?.removeAllViews()
        multiTypeLayout?.removeAllViews()
        super.onDestroy()
    }
}
