/*
 * A collapsible card that shows LayoutConfigForm items in a four-column grid. The constructor
 * inflates the layout into this view, styles the card container, registers the view holder for
 * LayoutConfigForm, and attaches the adapter to the recycler view. The title checkbox toggles
 * whether the list is shown. No items are added here; callers fill the public adapter.
 */
package com.norvivex.slm.ui.workbench.view

import app.workbench.adapter.CommonApplicationViewHolder
import app.base.util.ext.applyCardStyle
import app.ext.setupRecyclerView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.databinding.ViewWorkbenchCommonApplicationCardBinding
import com.norvivex.slm.widget.ForbidScrollGridLayoutManager
import com.mitara.base.adapter.BindItemAdapter

class WorkbenchCommonApplicationCardView : FrameLayout {

    val binding: ViewWorkbenchCommonApplicationCardBinding

    /**
     * Public so that callers can supply the items; in this class only LayoutConfigForm has a
     * registered holder.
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
            ViewWorkbenchCommonApplicationCardBinding.inflate(LayoutInflater.from(context), this,
                true)
        adapter = BindItemAdapter()

        binding.ll.applyCardStyle()

        binding.cbTitle.setOnClickListener {
            // Unchecking sets GONE rather than INVISIBLE, so the list takes no space and the card
            // collapses to its title.
            binding.recyclerView.visibility = if (binding.cbTitle.isChecked) VISIBLE else GONE
        }

        adapter.register(LayoutConfigForm::class.java, CommonApplicationViewHolder())

        // The adapter is registered before it is attached, so the grid can bind its first items.
        binding.recyclerView.setupRecyclerView(adapter, ForbidScrollGridLayoutManager(context, 4))
    }
}
