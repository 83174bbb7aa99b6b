package com.mitara.base.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivex.slm.R
import app.res.UiDefaults.PageStyle
import app.ui.binding.paging.PagedListView
import com.dorvovio.library.MultiTypeLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.bean.PagingResponse
import com.mitara.base.paging.PagingListLoader

abstract class BaseSmartRefreshListActivity<T> : BaseActivity(), PagedListView<T> {

    private var recyclerView2: RecyclerView? = null
    private var refreshLayout2: SmartRefreshLayout? = null
    private val adapter2: BindItemAdapter by lazy { BindItemAdapter() }
    /**
     * Assigned only in afterInitViews, so calling loadPage before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageListManager: PagingListLoader<T>
    private var multiTypeLayout2: MultiTypeLayout? = null

    // Runs the block and prints, rather than rethrows, any failure.
    private fun safeInvoke(block: () -> Unit) {
        runCatching(block).onFailure { it.printStackTrace() }
    }

    override fun initViews() {
        // Each lookup is wrapped on its own so that one failing lookup does not skip the ones
        // after it.
        safeInvoke {
            recyclerView2 = findViewById(R.id.recyclerView)
        }

        safeInvoke {
            refreshLayout2 = findViewById(R.id.smartRefreshLayout)
        }

        safeInvoke {
            multiTypeLayout2 = findViewById(R.id.multiTypeLayout)
        }

        // The safe calls skip this when no multiTypeLayout was found, so a layout without one
        // still works.
        safeInvoke {
            multiTypeLayout2?.replaceLoadingView(PageStyle.createLoadingView(this))
            multiTypeLayout2?.replaceEmptyView(PageStyle.createEmptyView(this))
            multiTypeLayout2?.replaceErrorView(PageStyle.createErrorView(this))
            multiTypeLayout2?.replaceNoNetworkView(PageStyle.createNoNetworkView(this))
        }
    }

    override val refreshLayout: SmartRefreshLayout? get() = refreshLayout2

    override val recyclerView: RecyclerView? get() = recyclerView2

    override val adapter: BindItemAdapter get() = adapter2

    override val multiTypeLayout: MultiTypeLayout? get() = multiTypeLayout2

    override fun createLayoutManager(): RecyclerView.LayoutManager? = LinearLayoutManager(this)

    override fun loadPage(isBrandNewParam: Boolean) {
        pageListManager.startLoad(isBrandNewParam)
    }

    /**
     * Loading is dismissed whatever the response state, on success and on error alike.
     */
    override fun onPageResponse(response: PagingResponse<List<T>>) {
        dismissLoading()
    }

    override fun afterInitViews(savedInstanceState: Bundle?) {
        pageListManager = PagingListLoader(scope, this)
    }

    override fun showLoading() {
        multiTypeLayout?.showOnly(1)
    }

    /**
     * Children are detached before the base teardown runs.
     */
    override fun onDestroy() {
        refreshLayout2?.removeAllViews()
        multiTypeLayout2?.removeAllViews()
        super.onDestroy()
    }
}
