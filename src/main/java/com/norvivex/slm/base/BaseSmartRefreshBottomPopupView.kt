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
import app.ui.binding.scope.viewJob
import core.base.ui.paging.PagingPopupBinding
import core.slm.app.refresh.DefaultRefreshFooterFactory
import core.slm.app.refresh.DefaultRefreshHeaderFactory
import core.slm.app.refresh.PopupRefreshFooterFactory
import core.slm.app.refresh.PopupRefreshHeaderFactory
import app.common.core.ext.createLoadingPopup
import core.tools.ext.findFragmentActivity

/**
 * 底部弹窗配置[xpopUp]的基类
 */
abstract class BaseSmartRefreshBottomPopupView<T>(context: Context) :
    BaseBottomPopupView(context), PagingPopupBinding<T> {

    /**
     * Read when the popup is constructed, so UiDefaults.pageStyle must already be set, which
     * initPageStyle does at startup.
     */
    private val stateProvider: UiDefaults.PageStyle = UiDefaults.pageStyle
    private val mSmartRefreshAdapter: BindItemAdapter by lazy { BindItemAdapter() }
    private lateinit var pageListManager: PagingListLoader<T>
    private var recyclerView: RecyclerView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var multiTypeLayout: MultiTypeLayout? = null

    /**
     * The loading popup currently shown, if any.
     */
    private var loadingPopup: BasePopupView? = null

    companion object {
        const val defaultValue = 0
    }

    @SuppressLint("RestrictedApi")
    override fun bindViews() {
        // Each lookup is wrapped on its own, so one failure does not stop the others; a view that
        // is not found stays null.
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
            // Any failure here leaves the remaining state pages unset.
            multiTypeLayout?.replaceLoadingView(stateProvider.createLoadingView(context))
            multiTypeLayout?.replaceEmptyView(stateProvider.createNoDataView(context))
            multiTypeLayout?.replaceErrorView(stateProvider.createNotFoundView(context))
            multiTypeLayout?.replaceNoNetworkView(stateProvider.createNoNetworkView(context))
        }
        // Popup-specific refresh header and footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(PopupRefreshHeaderFactory)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(PopupRefreshFooterFactory)
    }

    /**
     * Runs [block], printing any error instead of throwing it.
     */
    fun safeInvoke(block: () -> Unit) {
        // Catches every Throwable, including Errors, and only prints it.
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onRetry() {
        dismissLoadingPopup()
    }

    override fun getSmartRefreshAdapter(): BindItemAdapter = mSmartRefreshAdapter

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getRecyclerView(): RecyclerView? = recyclerView

    override fun getSmartRefresh(): SmartRefreshLayout? = smartRefreshLayout

    override fun getMultiTypeLayout(): MultiTypeLayout? = multiTypeLayout

    override fun onLoad(isRefresh: Boolean) {
        // pageListManager is assigned in paging(), so loading before that throws
        // UninitializedPropertyAccessException.
        pageListManager.load(isRefresh)
    }

    override fun onPageResponse(response: PagingResponse<List<T>>) {
        dismissLoadingPopup()
    }

    /**
     * Dismisses the current loading popup and shows a new one.
     */
    fun showLoadingPopup(title: String? = null) {
        // Dismissed first so that only one loading popup is tracked and a replaced one is not left
        // on screen.
        dismissLoadingPopup()
        val popup = createLoadingPopup(context, title)
        popup.show()
        loadingPopup = popup
    }

    fun dismissLoadingPopup() {
        loadingPopup?.dismiss()
        loadingPopup = null
    }

    override fun paging() {
        // Throws when no FragmentActivity can be found from the context.
        if (findFragmentActivity(context) == null) {
            throw RuntimeException("\u7ee7\u627f BaseSmartRefreshDrawerPopupView \u7684\u5f39\u7a97\u9700\u8981\u4f9d\u9644\u4e8eFragmentActivity\u6216\u8005ContextWrapper\u4f7f\u7528")
        }
        // The loader is tied to the view's job.
        pageListManager = PagingListLoader(viewJob, this)
        flowEmptyCollect()
    }

    abstract fun flowEmptyCollect()

    /**
     * Restores the app-wide refresh header and footer when the popup closes.
     */
    override fun dismiss() {
        super.dismiss()
        // Resets to the app defaults, not to whatever was set before the popup opened.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderFactory)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterFactory)
    }
}
