/*
 * Base list screen that combines a RecyclerView, a SmartRefreshLayout and a MultiTypeLayout of
 * state views behind the PagingView interface. onViewReady creates a PagingListLoader bound to the
 * fragment's scope and to this fragment, and the public load methods forward to its startLoad. The
 * PagingView members report paging state from the loader and the adapter. They also switch the
 * MultiTypeLayout between content, loading and empty views, and pass data into a single lazily
 * built BindItemAdapter. setupViews finds the views by id, registers item binders and installs the
 * shared state views.
 */
package com.mitara.base.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.UiDefaults
import app.ui.paging.PagingAction
import app.ui.paging.PagingView
import com.norvivex.slm.R
import com.dorvovio.library.MultiTypeLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.bean.PagingResponse
import com.mitara.base.paging.PagingListLoader

/**
 * 带有 MultiTypeLayout 与 BindItemAdapter 的 SmartRefreshLayout 列表 Fragment.
 */
abstract class BaseSmartRefreshListFragment<T : Any> : BaseFragment(), PagingView<T> {

    // 分页列表加载器
    private lateinit var pageListManager: PagingListLoader<T>

    override var recyclerView: RecyclerView? = null
    var smartRefreshLayout: SmartRefreshLayout? = null
    override var multiTypeLayout: MultiTypeLayout? = null
    override val refreshLayout: SmartRefreshLayout?
        get() = smartRefreshLayout
    /**
     * Each read calls createLayoutManager and so returns a new instance.
     */
    override val layoutManager: RecyclerView.LayoutManager
        get() = createLayoutManager()
    // 加载、空态、异常等状态视图的统一样式
    private val stateViewFactory: UiDefaults.PageStyle = UiDefaults.pageStyle

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // Created here, after BaseFragment has renewed scope. Members that read pageListManager
        // throw if they are used before this point.
        pageListManager = PagingListLoader(scope, this)
    }

    fun showLoadingState() {
        multiTypeLayout?.showOnly(1)
    }

    /** True until the first page has been asked for. */
    val isFirstLoad: Boolean
        get() = pageListManager.loadState == PagingAction.NoAction

    /**
     * For example, a loader page of 3 gives 2.
     */
    override val pageCount: Int
        get() = pageListManager.page - 1
    override val isEmptyList: Boolean
        get() = adapter.items.isEmpty()
    /**
     * Refresh and load-more are both available only when a SmartRefreshLayout was found.
     */
    override val isRefreshEnabled: Boolean
        get() = smartRefreshLayout != null
    override val isLoadMoreEnabled: Boolean
        get() = smartRefreshLayout != null
    override val isAutoLoadMore: Boolean
        get() = isLoadMoreEnabled

    /**
     * False only in the two no-more-data states. Any other state, including NoAction, counts as
     * having more pages.
     */
    override fun hasMorePages(): Boolean = pageListManager.loadState != PagingAction.LoadingWithNoMoreData &&
        pageListManager.loadState != PagingAction.RefreshWithNoMoreData

    override fun setRefreshing(refreshing: Boolean) {
        // With no refresh layout, both branches do nothing.
        if (refreshing) smartRefreshLayout?.autoRefresh() else smartRefreshLayout?.finishRefresh()
    }

    override fun showEmpty() {
        multiTypeLayout?.showOnly(2)
    }

    override fun resetState() {
        multiTypeLayout?.showOnly(0)
    }

    override fun replaceData(list: List<T>) {
        adapter.replaceItems(list)
    }

    override fun appendData(list: List<T>) {
        adapter.appendItems(list)
    }

    /** Registers the item binders of the list on [adapter]; runs once the list views are found. */
    abstract fun registerAdapterItems()

    /**
     * Catches every Throwable, including errors, and only prints it, so the caller carries on.
     */
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Children are removed before the base class dismisses the popup and cancels the scope.
        smartRefreshLayout?.removeAllViews()
        multiTypeLayout?.removeAllViews()
        super.onDestroyView()
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun setupViews() {
        // Each lookup has its own guard, so a failed one leaves its field unchanged and the others
        // still run. registerAdapterItems is not guarded.
        runSafely { recyclerView = findView(R.id.recyclerView) }
        runSafely { smartRefreshLayout = findView(R.id.smartRefreshLayout) }
        runSafely { multiTypeLayout = findView(R.id.multiTypeLayout) }
        registerAdapterItems()

        // 为 MultiTypeLayout 设置统一的加载、空态、异常态视图。
        runSafely {
            multiTypeLayout?.replaceLoadingView(stateViewFactory.createLoadingView(requireContext()))
            multiTypeLayout?.replaceEmptyView(stateViewFactory.createNoDataView(requireContext()))
            multiTypeLayout?.replaceErrorView(stateViewFactory.createNotFoundView(requireContext()))
            multiTypeLayout?.replaceNoNetworkView(stateViewFactory.createNoNetworkView(requireContext()))
        }
    }

    /**
     * Built on first use and kept for the fragment's whole life, so it outlives view recreation.
     */
    override val adapter: BindItemAdapter by lazy {
        BindItemAdapter()
    }

    fun provideAdapter(): BindItemAdapter {
        return adapter
    }

    fun loadList(isRefresh: Boolean) {
        pageListManager.startLoad(isRefresh)
    }

    /** Reloads the list from its first page. */
    fun refreshData() = loadList(true)

    open fun reload() = loadList(true)

    /**
     * Defaults to a refresh, matching refreshData and reload.
     */
    @JvmOverloads
    fun refresh(isRefresh: Boolean = true) = loadList(isRefresh)

    fun refreshList(isLoadMore: Boolean) = loadList(isLoadMore)

    override fun showResponse(response: PagingResponse<List<T>>) {
        // Only closes any loading popup. Subclasses override it to inspect the response.
        dismissPopup()
    }

    fun provideRecyclerView(): RecyclerView? {
        return recyclerView
    }

    fun provideRefreshLayout(): SmartRefreshLayout? {
        return smartRefreshLayout
    }

    fun provideMultiTypeLayout(): MultiTypeLayout? {
        return multiTypeLayout
    }
}
