package app.ui.paging

import androidx.recyclerview.widget.RecyclerView
import com.dorvovio.library.MultiTypeLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.mitara.base.adapter.BindItemAdapter

/**
 * Views, adapter and layout manager that a paged list screen must provide; a view the screen's
 * layout lacks is null.
 */
interface PagingLayoutHost {
    val recyclerView: RecyclerView?
    val refreshLayout: SmartRefreshLayout?
    val multiTypeLayout: MultiTypeLayout?
    val adapter: BindItemAdapter
    val layoutManager: RecyclerView.LayoutManager

    fun setupViews()
}
