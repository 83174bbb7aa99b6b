/*
 * Serves as the base for bottom popups that show a paged, pull-to-refresh list. The popup finds
 * its list, refresh and state views by ID and swaps the state views for the configured page style.
 * It exposes them through PagingView so a PagingListLoader can drive refresh, load-more, empty and
 * data updates. Subclasses supply registerAdapter and initView, and may override
 * createLayoutManager. The loader is created only in onCreate, so members reading it fail before
 * then. While the popup is set up, the process-wide SmartRefreshLayout defaults are switched to
 * popup factories, and dismiss switches them to other factories that affect every layout created
 * afterwards.
 */
package com.norvivex.slm.base

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvovio.library.MultiTypeLayout
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norvivex.slm.R
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.bean.PagingResponse
import com.mitara.base.paging.PagingListLoader
import com.mitara.base.popup.BaseBottomPopupView
import app.res.UiDefaults
import app.res.ids.CollectionUtils.ViewUtils.findFragmentActivity
import app.ui.binding.scope.viewJob
import app.ui.paging.PagingAction
import app.ui.paging.PagingView
import app.refresh.style.RefreshFooterFactoryA as DefaultRefreshFooterFactory
import app.refresh.style.RefreshHeaderFactoryA as DefaultRefreshHeaderFactory
import app.refresh.style.RefreshFooterFactoryB as PopupRefreshFooterFactory
import app.refresh.style.RefreshHeaderFactoryB as PopupRefreshHeaderFactory
import app.common.core.ext.createLoadingPopup

/**
 * 底部弹窗配置[xpopUp]的基类
 */
abstract class BaseSmartRefreshBottomPopupView<T : Any>(context: Context) :
    BaseBottomPopupView(context), PagingView<T> {

    /**
     * Read once at construction, so a later change to UiDefaults.pageStyle does not reach an
     * existing popup.
     */
    private val stateProvider: UiDefaults.PageStyle = UiDefaults.pageStyle
    private val mSmartRefreshAdapter: BindItemAdapter by lazy { BindItemAdapter() }
    private lateinit var pageListManager: PagingListLoader<T>
    override var recyclerView: RecyclerView? = null
    var smartRefreshLayout: SmartRefreshLayout? = null
    override var multiTypeLayout: MultiTypeLayout? = null
    override val refreshLayout: SmartRefreshLayout?
        get() = smartRefreshLayout
    /**
     * The getter calls createLayoutManager on every read and by default returns a new
     * LinearLayoutManager each time, so callers should read it once.
     */
    override val layoutManager: RecyclerView.LayoutManager
        get() = createLayoutManager()

    /**
     * The loading popup currently shown, if any.
     */
    private var loadingPopup: BasePopupView? = null

    companion object {
        const val defaultValue = 0
    }

    @SuppressLint("RestrictedApi")
    override fun setupViews() {
        // Each lookup is wrapped separately, so a layout missing one of the IDs or holding a wrong
        // view type still gets the other views.
        safeInvoke {
            recyclerView = findViewById(R.id.recyclerView)
        }
        safeInvoke {
            smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        }
        safeInvoke {
            multiTypeLayout = findViewById(R.id.multiTypeLayout)
        }
        // Replace the state pages with the configured page style
        safeInvoke {
            // If multiTypeLayout was not found, the safe calls skip all four replacements, and a
            // failing factory is caught so the popup still opens.
            multiTypeLayout?.replaceLoadingView(stateProvider.createLoadingView(context))
            multiTypeLayout?.replaceEmptyView(stateProvider.createNoDataView(context))
            multiTypeLayout?.replaceErrorView(stateProvider.createNotFoundView(context))
            multiTypeLayout?.replaceNoNetworkView(stateProvider.createNoNetworkView(context))
        }
        registerAdapter()
        // Popup-specific refresh header and footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(PopupRefreshHeaderFactory.INSTANCE)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(PopupRefreshFooterFactory.INSTANCE)
    }

    /**
     * Runs [block], printing any error instead of throwing it.
     */
    fun safeInvoke(block: () -> Unit) {
        // Catching Throwable also swallows Errors, so a failed block only prints its stack trace.
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** Registers the item binders of the list on [adapter]; runs once the list views are found. */
    abstract fun registerAdapter()

    override val adapter: BindItemAdapter
        get() = mSmartRefreshAdapter

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * This is one less than the loader's page counter; for example, page 3 gives 2.
     */
    override val pageCount: Int
        get() = pageListManager.page - 1
    override val isEmptyList: Boolean
        get() = adapter.items.isEmpty()
    /**
     * Refresh, load-more and auto load-more are all enabled exactly when the refresh layout was
     * found.
     */
    override val isRefreshEnabled: Boolean
        get() = smartRefreshLayout != null
    override val isLoadMoreEnabled: Boolean
        get() = smartRefreshLayout != null
    override val isAutoLoadMore: Boolean
        get() = isLoadMoreEnabled

    /**
     * Any state other than the two no-more-data actions counts as having more pages, error states
     * included.
     */
    override fun hasMorePages(): Boolean = pageListManager.loadState != PagingAction.LoadingWithNoMoreData &&
        pageListManager.loadState != PagingAction.RefreshWithNoMoreData

    override fun setRefreshing(refreshing: Boolean) {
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

    fun loadData(isRefresh: Boolean) {
        pageListManager.startLoad(isRefresh)
    }

    /**
     * Overrides that handle the response should call super so the loading popup closes.
     */
    override fun showResponse(response: PagingResponse<List<T>>) {
        dismissLoadingPopup()
    }

    /**
     * Dismisses the current loading popup and shows a new one.
     */
    fun showLoadingPopup(title: String? = null) {
        // Dismissing first keeps at most one tracked loading popup, so an earlier one is not left
        // open with no reference to it.
        dismissLoadingPopup()
        val popup = createLoadingPopup(context, title)
        popup.show()
        loadingPopup = popup
    }

    fun dismissLoadingPopup() {
        loadingPopup?.dismiss()
        loadingPopup = null
    }

    override fun onCreate() {
        super.onCreate()
        paging()
    }

    fun paging() {
        // Creation fails with an exception when no FragmentActivity can be reached from the
        // popup's context.
        if (findFragmentActivity(context) == null) {
            throw RuntimeException("\u7ee7\u627f BaseSmartRefreshDrawerPopupView \u7684\u5f39\u7a97\u9700\u8981\u4f9d\u9644\u4e8eFragmentActivity\u6216\u8005ContextWrapper\u4f7f\u7528")
        }
        // Created here rather than at construction, so loadData, pageCount and hasMorePages work
        // only after onCreate.
        pageListManager = PagingListLoader(viewJob, this)
        // Runs after the loader exists, so subclasses may call loadData from initView.
        initView()
    }

    abstract fun initView()

    /**
     * Restores the app-wide refresh header and footer when the popup closes.
     */
    override fun dismiss() {
        super.dismiss()
        // These defaults apply to every SmartRefreshLayout created afterwards anywhere in the app.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderFactory.INSTANCE)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterFactory.INSTANCE)
    }
}
