/*
 * A collapsible card that shows a fixed grid of eight work-item shortcuts. The constructor
 * inflates and styles the card and registers MatterViewHolder for WorkbenchWorkItemBean. It then
 * attaches the adapter to a four-column grid, builds the items with buildWorkItem and loads them
 * into the adapter. Each item's link is made from the app scheme, a host and the item's title,
 * plus an optional task-status query.
 */
package com.norvivex.slm.ui.workbench.view

import app.todo.my.TodoTab
import app.workbench.adapter.MatterViewHolder
import app.base.util.ext.applyCardStyle
import app.ext.getStringRes
import app.ext.setupRecyclerView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvivex.slm.R
import com.norvivex.slm.bean.WorkbenchWorkItemBean
import com.norvivex.slm.databinding.ViewWorkbenchMatterCardBinding
import com.norvivex.slm.widget.ForbidScrollGridLayoutManager
import com.mitara.base.adapter.BindItemAdapter
import java.lang.StringBuffer

class WorkbenchMatterCardView : FrameLayout {

    val binding: ViewWorkbenchMatterCardBinding

    /**
     * The adapter is filled once in the constructor.
     */
    val adapter: BindItemAdapter

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            ViewWorkbenchMatterCardBinding.inflate(LayoutInflater.from(context),
                this,
                true)

        adapter = BindItemAdapter()

        binding.ll.applyCardStyle()

        binding.cbTitle.setOnClickListener {
            // As in the other cards, GONE lets the card shrink to its title when unchecked.
            binding.recyclerView.visibility = if (binding.cbTitle.isChecked) VISIBLE else GONE
        }

        adapter.register(WorkbenchWorkItemBean::class.java, MatterViewHolder())

        binding.recyclerView.setupRecyclerView(adapter, ForbidScrollGridLayoutManager(context, 4))
        // The first four entries share the workbenchTodoMgr host: the first has no query, and the
        // next three differ only by their taskStatus value. The last four each use a host of their
        // own.
        val list = listOf(
            buildWorkItem("workbenchTodoMgr",
                null,
                R.string.activity_title_my_to_do.getStringRes(),
                R.drawable.icon_workbench_work_item),
            buildWorkItem("workbenchTodoMgr",
                "&taskStatus=" + TodoTab.PREPARE_TIMEOUT.status,
                R.string.activity_title_the_timeout.getStringRes(),
                R.drawable.icon_workbench_work_item1),
            buildWorkItem("workbenchTodoMgr",
                "&taskStatus=" + TodoTab.TIMED_OUT.status,
                R.string.activity_title_timeout.getStringRes(),
                R.drawable.icon_workbench_work_item2),
            buildWorkItem("workbenchTodoMgr",
                "&taskStatus=" + TodoTab.URGE.status,
                R.string.activity_title_urge.getStringRes(),
                R.drawable.icon_workbench_work_item3),
            buildWorkItem("workbenchStartMgr",
                null,
                R.string.activity_title_i_started.getStringRes(),
                R.drawable.icon_workbench_work_item4),
            buildWorkItem("workbenchDraftMgr",
                null,
                R.string.activity_title_drafts.getStringRes(),
                R.drawable.icon_workbench_work_item5),
            buildWorkItem("workbenchCarbonCopyMgr",
                null,
                R.string.activity_title_cc_me.getStringRes(),
                R.drawable.icon_workbench_work_item6),
            buildWorkItem("workbenchFinishedMgr",
                null,
                R.string.activity_title_i_have_to_do.getStringRes(),
                R.drawable.icon_workbench_work_item7))
        // Clearing first keeps the adapter at exactly these eight items, even if it already held
        // some.
        adapter.clearItems()
        adapter.addAllItems(list)
        // The whole list was replaced, so the entire grid is redrawn.
        adapter.notifyDataSetChanged()
    }

    /** Builds a work item whose link is "scheme://host?pageName=title" followed by the optional query. */
    fun buildWorkItem(host: String, query: String?, title: String, res: Int): WorkbenchWorkItemBean {
        // The title doubles as the link's pageName value and as the bean's title. For host
        // workbenchTodoMgr, title T and query "&taskStatus=S", the result is
        // "<scheme>://workbenchTodoMgr?pageName=T&taskStatus=S".
        return WorkbenchWorkItemBean(StringBuffer().apply {
            append(R.string.app_scheme.getStringRes())
            append("://")
            append(host)
            append("?")
            append("pageName")
            append("=")
            append(title)
            // Null and empty queries are both skipped, so such links end right after the title. A
            // query must begin with "&" to join the pageName parameter.
            if (!query.isNullOrEmpty()) append(query)
        }.toString(), title, -0, res)
    }
}
