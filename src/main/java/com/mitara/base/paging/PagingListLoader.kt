/*
 * Loads a list page by page into a RecyclerView, with an optional refresh layout, and uses a
 * PagingView for the views, adapter and data changes. The constructor connects the refresh
 * layout's pull callbacks and, if enabled, a scroll listener. Both lead to startLoad, which sets
 * loadState, reports it through stateCallback and launches the fetch in the given scope.
 * handleResponse applies a PagingResponse, moves page forward and sets the final loadState. Later
 * loadMore calls and the scroll listener read that state to decide whether to start another load.
 */
package com.mitara.base.paging

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.ui.paging.PagingAction as LoadState
import app.ui.paging.PagingExceptionHandler
import app.ui.paging.PagingView
import app.ui.paging.updateDataCoroutine
import app.res.ids.CollectionUtils.ViewUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitara.base.bean.PagingResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagingListLoader<T>(private val scope: CoroutineScope, val action: PagingView<T>) :
    OnRefreshListener, OnLoadMoreListener {
    /**
     * A successful refresh sets this to 2, and each successful load-more adds 1, even when that
     * page comes back empty; a failure leaves it unchanged.
     */
    var page = 1
    /**
     * Receives each loadState as it is set, both when a load starts and when its response is
     * handled; by default it does nothing.
     */
    var stateCallback: (LoadState) -> Unit = {}
    /**
     * While Loading, Refresh or LoadingWithNoMoreData, loadMore does nothing. The scroll listener
     * also does nothing while LoadingError.
     */
    var loadState = LoadState.NoAction

    /**
     * setupViews and resetState run before refreshLayout and recyclerView are read, so the views
     * these hold after that are the ones connected here.
     */
    init {
        action.setupViews()
        action.resetState()

        action.refreshLayout?.also { refreshLayout ->
            refreshLayout.setEnableRefresh(action.isRefreshEnabled)
            refreshLayout.setEnableLoadMore(action.isLoadMoreEnabled)
            // Stops the refresh layout from starting a load-more while the list does not fill the
            // screen.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
            refreshLayout.setOnRefreshListener(this)
            refreshLayout.setOnLoadMoreListener(this)
        }
        action.recyclerView?.also { rv ->
            rv.adapter = action.adapter
            rv.layoutManager = action.layoutManager
            // With no item animator, adapter updates appear without change animations.
            rv.itemAnimator = null
            // The listener is added only when load-more and auto load-more are both on; otherwise
            // new pages come only from a pull-up or a direct loadMore call.
            if (action.isLoadMoreEnabled && action.isAutoLoadMore) {
                rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Refresh is not listed here, but loadMore turns it away.
                        when (loadState) {
                            LoadState.Loading,
                            LoadState.LoadingError,
                            LoadState.LoadingWithNoMoreData -> return
                            else -> {}
                        }
                        val linearLayoutManager = action.recyclerView?.layoutManager
                        val adapter = action.adapter
                        val totalItemCount = adapter.itemCount
                        // Lists with fewer than 10 items never load more by scrolling.
                        if (totalItemCount < 10) return
                        // Only a LinearLayoutManager or a subclass triggers this. Example: with 30
                        // items and position 25 the last visible, 30 − 25 = 5 ≤ LOAD_THRESHOLD, so
                        // the next page starts; at position 24 the gap is 6 and nothing happens.
                        if (linearLayoutManager is LinearLayoutManager && (totalItemCount - linearLayoutManager.findLastVisibleItemPosition()) <= LOAD_THRESHOLD) {
                            this@PagingListLoader.loadMore()
                        }
                    }
                })
            }
        }
    }

    /**
     * Every load-more path (pull-up and scroll) passes this check; LoadingError is not turned away
     * here, so a pull-up retries a failed page.
     */
    fun loadMore() {
        when (loadState) {
            LoadState.Loading,
            LoadState.Refresh,
            LoadState.LoadingWithNoMoreData -> return
            else -> {}
        }
        // Load-more starts with false, and refresh with true.
        startLoad(false)
    }

    /**
     * Checks no state itself; onRefresh calls it directly, while load-more requests first pass the
     * check in loadMore.
     */
    fun startLoad(refresh: Boolean) {
        loadState = if (refresh) {
            LoadState.Refresh
        } else {
            LoadState.Loading
        }
        // Listeners see Refresh or Loading before the coroutine is launched.
        stateCallback.invoke(loadState)
        // An exception from fetchPage or handleResponse is shown as an error response and sets
        // the matching error state (PagingExceptionHandler).
        val handler = PagingExceptionHandler(this, refresh)
        scope.launch(handler) {
            updateDataCoroutine(refresh, this@PagingListLoader, handler)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        startLoad(true)
    }

    /**
     * Goes through loadMore so that its state check applies.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMore()
    }

    companion object {
        /** Loads within this many items of the end start the next page. */
        const val LOAD_THRESHOLD = 5

        /**
         * Applies one response to the loader's views and state; currentReqRefresh chooses the
         * refresh path (replace data, page = 2) or the load-more path (append data, page + 1).
         */
        @JvmStatic
        fun <T> handleResponse(
            loader: PagingListLoader<T>,
            currentReqRefresh: Boolean,
            response: PagingResponse<*>
        ) = with(loader) {
            // The response arrives untyped, and its data is cast to List<T> for the PagingView.
            @Suppress("UNCHECKED_CAST")
            action.showResponse(response as PagingResponse<List<T>>)
            // Both finish calls run whatever the request was, ending either indicator with the
            // success flag.
            action.refreshLayout?.also {
                it.finishRefresh(response.isSuccessful)
                it.finishLoadMore(response.isSuccessful)
            }
            // Switches multiTypeLayout to child 0 in every case; a failed refresh switches it
            // again to child 3 below.
            action.multiTypeLayout?.showOnly(0)
            if (response.isSuccessful) {
                // A null data list counts as empty in both paths.
                val data: List<T>? = response.data
                if (currentReqRefresh) {
                    page = 2
                    action.replaceData(data.orEmpty())
                    action.refreshLayout?.also {
                        // Clears any earlier no-more-data footer so load-more works again after a
                        // refresh.
                        it.setNoMoreData(false)
                    }
                    action.recyclerView?.apply {
                        // Replays the list's layout animation, where it has one.
                        if (layoutAnimation != null) scheduleLayoutAnimation()
                    }
                    // Checked after replaceData, so it reflects the new list.
                    if (action.isEmptyList) {
                        //没有数据
                        action.showEmpty()
                        loadState = LoadState.RefreshWithNoMoreData
                    } else {
                        loadState = LoadState.FinishRefresh
                    }
                    stateCallback.invoke(loadState)
                } else {
                    page++
                    action.appendData(data.orEmpty())
                    // An empty or null page marks the end: the footer shows no more data, and
                    // LoadingWithNoMoreData blocks loadMore and the scroll listener until a
                    // refresh sets a new state.
                    if (data.isNullOrEmpty()) {
                        action.refreshLayout?.also {
                            it.finishLoadMoreWithNoMoreData()
                        }
                        loadState = LoadState.LoadingWithNoMoreData
                    } else {
                        loadState = LoadState.FinishLoading
                    }
                    stateCallback.invoke(loadState)
                }
            } else {
                // A failure shows response.msg as a toast and leaves the loaded items and page as
                // they were.
                ViewUtils.showToast(response.msg)
                if (currentReqRefresh) {
                    action.multiTypeLayout?.showOnly(3)
                    loadState = LoadState.RefreshError
                } else {
                    loadState = LoadState.LoadingError
                }
                stateCallback.invoke(loadState)
            }
        }

    }
}
