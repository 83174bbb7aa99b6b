package com.mitara.base.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.UiDefaults
import app.base.ui.ViewIds
import app.base.ui.paging.PagingListHost
import com.dorvovio.library.MultiTypeLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.bean.PagingResponse
import com.mitara.base.paging.PagingListLoader

/**
 * 带有 MultiTypeLayout 与 BindItemAdapter 的 SmartRefreshLayout 列表 Fragment.
 */
abstract class BaseSmartRefreshListFragment<T> : BaseFragment(), PagingListHost<T> {

    // 分页列表加载器
    private lateinit var pageListManager: PagingListLoader<T>

    private var recyclerView: RecyclerView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var multiTypeLayout: MultiTypeLayout? = null
    // 加载、空态、异常等状态视图的统一样式
    private val stateViewFactory: UiDefaults.PageStyle = UiDefaults.pageStyle

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // Created before initViews, using the fragment's scope. loadData before this point throws
        // UninitializedPropertyAccessException.
        pageListManager = PagingListLoader(scope, this)
    }

    fun showLoadingState() {
        multiTypeLayout?.showOnly(1)
    }

    /**
     * Any Throwable from block is printed and swallowed, so the caller keeps going.
     */
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onDestroyView() {
        smartRefreshLayout?.removeAllViews()
        multiTypeLayout?.removeAllViews()
        super.onDestroyView()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun initListViews() {
        // Each lookup is wrapped separately, so a missing or wrongly typed view leaves only that
        // field null.
        runSafely { recyclerView = findView(ViewIds.recyclerView) }
        runSafely { smartRefreshLayout = findView(ViewIds.smartRefreshLayout) }
        runSafely { multiTypeLayout = findView(ViewIds.multiTypeLayout) }

        // 为 MultiTypeLayout 设置统一的加载、空态、异常态视图。
        runSafely {
            // If the layout was not found these calls do nothing; a detached fragment's
            // requireContext failure is caught.
            multiTypeLayout?.replaceLoadingView(stateViewFactory.createLoadingView(requireContext()))
            multiTypeLayout?.replaceEmptyView(stateViewFactory.createNoDataView(requireContext()))
            multiTypeLayout?.replaceErrorView(stateViewFactory.createNotFoundView(requireContext()))
            multiTypeLayout?.replaceNoNetworkView(stateViewFactory.createNoNetworkView(requireContext()))
        }
    }

    /**
     * Created on first use and kept for the fragment's lifetime, across view recreation.
     */
    private val adapter: BindItemAdapter by lazy {
        BindItemAdapter()
    }

    override fun provideAdapter(): BindItemAdapter {
        return adapter
    }

    override fun loadData(isRefresh: Boolean) {
        pageListManager.load(isRefresh)
    }

    override fun onLoadComplete(response: PagingResponse<List<T>>) {
        // Closes any popup from showPopup once a page finishes loading, whatever the response.
        dismissPopup()
    }

    override fun provideRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun provideRefreshLayout(): SmartRefreshLayout? {
        return smartRefreshLayout
    }

    override fun provideMultiTypeLayout(): MultiTypeLayout? {
        return multiTypeLayout
    }
}
