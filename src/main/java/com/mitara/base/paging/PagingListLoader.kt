package com.mitara.base.paging

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.core.base.paging.PagingAction
import app.ui.paging.PagingAction as LoadState
import app.res.ids.CollectionUtils.ViewUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitara.base.bean.PagingResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drives paged loading for one action: pull-to-refresh reloads page 1, and load-more requests page
 * by page until an empty page arrives.
 */
class PagingListLoader<T>(private val scope: CoroutineScope, private val action: PagingAction<T>) :
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Next page number for a load-more request. A successful refresh resets it to 2, and each
     * successful load-more adds 1.
     */
    var page = 1
    var stateCallback: (LoadState) -> Unit = {}
    /**
     * While Loading, LoadingError or LoadingWithNoMoreData, loadMore and the scroll listener do
     * nothing.
     */
    var loadState = LoadState.NoAction

    init {
        action.prepare()
        action.prepareState()
        action.prepareViews()

        action.refreshLayout()?.also { refreshLayout ->
            refreshLayout.setEnableRefresh(action.refreshEnabled())
            refreshLayout.setEnableLoadMore(action.enableAutoLoadMore())
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
            refreshLayout.setOnRefreshListener(this)
            refreshLayout.setOnLoadMoreListener(this)
        }
        action.recyclerView()?.also { rv ->
            rv.adapter = action.adapter()
            rv.layoutManager = action.layoutManager()
            rv.setHasFixedSize(action.hasFixedSize())
            // With no animator, replaced or appended items show up without change animations.
            rv.itemAnimator = null
            if (action.enableAutoLoadMore() && action.enableScrollLoad()) {
                rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        when (loadState) {
                            LoadState.Loading,
                            LoadState.LoadingError,
                            LoadState.LoadingWithNoMoreData -> return
                        }
                        val linearLayoutManager = action.recyclerView()?.layoutManager
                        val adapter = action.adapter()
                        val totalItemCount = adapter.itemCount
                        // Lists with fewer than 10 items never start a load from scrolling.
                        if (totalItemCount < 10) return
                        // Example: 30 items, last visible position 25, threshold 5 gives 30 - 25 =
                        // 5 <= 5, so a load starts. Other layout manager types never trigger it.
                        if (linearLayoutManager is LinearLayoutManager && (totalItemCount - linearLayoutManager.findLastVisibleItemPosition()) <= action.loadThreshold()) {
                            this@PagingListLoader.loadMore()
                        }
                    }
                })
            }
        }
    }

    fun loadMore() {
        when (loadState) {
            LoadState.Loading,
            LoadState.LoadingError,
            LoadState.LoadingWithNoMoreData -> return
        }
        // Load-more is started by the action with false, and refresh with true.
        action.setLoading(false)
    }

    fun startLoad(refresh: Boolean) {
        // The state is set before the coroutine starts, so scroll events during the request see
        // Loading and do not ask again.
        loadState = if (refresh) {
            LoadState.Refresh
        } else {
            LoadState.Loading
        }
        stateCallback.invoke(loadState)
        // An exception from loadPage or handleResponse goes to action.loadError with the matching
        // error state. stateCallback is not invoked in that case.
        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            if (refresh) {
                action.loadError(LoadState.RefreshError)
            } else {
                action.loadError(LoadState.LoadingError)
            }
        }
        scope.launch(handler) {
            // A refresh always asks for page 1, whatever the current page value is.
            handleResponse(refresh, action.loadPage(if (refresh) 1 else page))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        action.setLoading(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMore()
    }

    companion object {
        @JvmStatic
        fun <T> PagingListLoader<T>.handleResponse(
            currentReqRefresh: Boolean,
            response: PagingResponse
        ) {
            @Suppress("UNCHECKED_CAST")
            action.onResponse(response)
            action.refreshLayout()?.also {
                it.finishRefresh(response.isSuccessful)
                it.finishLoadMore(response.isSuccessful)
            }
            action.multiTypeLayout()?.showOnly(0)
            if (response.isSuccessful) {
                // Unchecked cast: the element type is not verified at runtime.
                val data: List<T>? = response.data as List<T>?
                if (currentReqRefresh) {
                    // Page 1 was just loaded, so the next load-more asks for page 2.
                    page = 2
                    action.replaceItems(data)
                    action.refreshLayout()?.also {
                        it.setNoMoreData(false)
                    }
                    if (action.shouldAnimate()) {
                        action.recyclerView()?.apply {
                            scheduleLayoutAnimation()
                        }
                    }
                    // Emptiness is checked on the adapter after replacing, not on the returned
                    // data.
                    if (action.adapter().items.isEmpty()) {
                        //没有数据
                        action.multiTypeLayout()?.showOnly(2)
                        loadState = LoadState.RefreshWithNoMoreData
                    } else {
                        loadState = LoadState.FinishRefresh
                    }
                    stateCallback.invoke(loadState)
                } else {
                    // The page advances even when the returned page is empty.
                    page++
                    action.appendItems(data)
                    // A null or empty page means no more data, which blocks later loadMore calls.
                    if (data.isNullOrEmpty()) {
                        action.refreshLayout()?.also {
                            it.finishLoadMoreWithNoMoreData()
                        }
                        loadState = LoadState.LoadingWithNoMoreData
                    } else {
                        loadState = LoadState.FinishLoading
                    }
                    stateCallback.invoke(loadState)
                }
            } else {
                // On failure the page is left unchanged, so a retry requests the same page.
                ViewUtils.showToast(response.msg)
                if (currentReqRefresh) {
                    action.multiTypeLayout()?.showOnly(3)
                    loadState = LoadState.RefreshError
                } else {
                    loadState = LoadState.LoadingError
                }
                stateCallback.invoke(loadState)
            }
        }

    }
}
