/*
 * Provides an abstract drawer popup that shows a paged RecyclerView list inside a
 * SmartRefreshLayout and a MultiTypeLayout. initViews looks up the three views and swaps the
 * MultiTypeLayout's loading, empty, error and no-network views for ones built by
 * UiDefaults.pageStyle. initialize checks for a FragmentActivity, builds the PagingListLoader
 * bound to viewJob, and only then calls the subclass's setupContent. Paging switches, page size
 * and item callbacks are handed to CollectionUtils.ViewUtils with this popup as the argument.
 * loadPage needs initialize to have run first, since pageListManager is lateinit.
 */
package com.mitara.base.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivex.slm.R
import app.res.UiDefaults
import app.ui.binding.scope.viewJob
import com.app.base.paging.PagingPopup
import app.res.ids.CollectionUtils
import com.dorvovio.library.MultiTypeLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.bean.PagingResponse
import com.mitara.base.paging.PagingListLoader

/**
 * 基于SmartRefreshLayout的抽屉PopupWindow
 *
 * @param context 依赖于FragmentActivity或者ContextWrapper使用
 */
abstract class BaseSmartRefreshDrawerPopupView<T>(
    context: Context
) : BaseDrawerPopupView(context),
    PagingPopup<T> {


    /**
     * Set by initViews; stays null before that, or when the lookup inside runSafely throws.
     */
    override var smartRefreshLayout: SmartRefreshLayout? = null
    override var multiTypeLayout: MultiTypeLayout? = null
    override var recyclerView: RecyclerView? = null
    abstract fun setupContent()

    val layoutStateProvider = UiDefaults.pageStyle
    /**
     * Created on first access and then reused, so every read of adapter returns this same
     * instance.
     */
    private val mSmartRefreshAdapter: BindItemAdapter by lazy { BindItemAdapter() }
    override val adapter: BindItemAdapter
        get() = mSmartRefreshAdapter


    override fun onPopupCreate() {
        CollectionUtils.ViewUtils.setupPopup(this)
    }

    override fun initViews() {
        runSafely {
            recyclerView = findViewById(R.id.recyclerView)
        }
        // 初始化智能刷新布局
        runSafely {
            smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        }
        //初始化多类型布局
        runSafely {
            multiTypeLayout = findViewById(R.id.multiTypeLayout)
        }
        // 替换加载中、空数据、错误和无网络状态的视图
        runSafely {
            // All four replacements share one runSafely block, so an exception in one skips the
            // ones after it; when multiTypeLayout is null, the safe calls skip every replacement.
            multiTypeLayout?.replaceLoadingView(layoutStateProvider.createLoadingView(context))
            multiTypeLayout?.replaceEmptyView(layoutStateProvider.createNoDataView(context))
            multiTypeLayout?.replaceErrorView(layoutStateProvider.createNotFoundView(context))
            multiTypeLayout?.replaceNoNetworkView(layoutStateProvider.createNoNetworkView(context))
        }
    }

    override fun isLoadMoreEnabled(): Boolean = CollectionUtils.ViewUtils.enableLoadMore(this)

    override fun isAutoLoadEnabled(): Boolean = CollectionUtils.ViewUtils.disableAutoLoad(this)

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun isRefreshable(): Boolean = CollectionUtils.ViewUtils.enableRefresh(this)

    override fun isShowEmptyView(): Boolean = CollectionUtils.ViewUtils.showEmptyView(this)

    override val pageSize: Int
        get() = CollectionUtils.ViewUtils.onPageSize(this)

    /**
     * 加载页面
     *
     * @param isRefresh 是否刷新
     */
    override fun loadPage(isRefresh: Boolean) {
        // Throws UninitializedPropertyAccessException if called before initialize has assigned
        // pageListManager.
        pageListManager.startLoad(isRefresh)
    }

    override fun isPagingEnabled(): Boolean = CollectionUtils.ViewUtils.enablePaging(this)
    override fun onItemsLoaded(items: List<T>) {
        CollectionUtils.ViewUtils.onItemsLoaded(this, items)
    }

    override fun onItemsRefreshed(items: List<T>) {
        CollectionUtils.ViewUtils.onItemsRefreshed(this, items)
    }

    override fun onLoadComplete() {

    }

    override fun onPageResponse(response: PagingResponse<List<T>>) {

    }

    lateinit var pageListManager: PagingListLoader<T>
    override fun initialize() {
        val fragmentActivity = CollectionUtils.ViewUtils.findFragmentActivity(context)
        // Throwing here aborts initialize before pageListManager is assigned, so setupContent
        // never runs.
        if (fragmentActivity == null) {
            throw RuntimeException("继承 BaseSmartRefreshDrawerPopupView 的弹窗需要依附于FragmentActivity或者ContextWrapper使用")
        }
        //初始化分页加载
        pageListManager = PagingListLoader(this.viewJob, this)
        // Runs after the loader exists, so subclass setup code can already rely on
        // pageListManager.
        setupContent()
    }

    fun runSafely(block: () -> Unit) {
        // Catches Throwable, Errors included, and only prints it; callers learn of a failure only
        // through a field left null.
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
