/*
 * Shows a collapsible four-column grid of LayoutConfigForm items inside a FrameLayout that
 * inflates its own layout. The caller fills the public adapter. Clicking an item passes it to the
 * callback set with setOnItemClick and then removes it from the grid. The title checkbox toggles
 * the grid, while vBottom tracks whether any items remain.
 */
package com.norvivex.slm.ui.me.layoutConfig

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ext.setupRecyclerView
import app.res.ids.CollectionUtils.dp
import app.res.ids.CollectionUtils.setStyle
import app.ui.config.form.item.ApplicationFormDelegate
import com.norvivex.slm.R
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.databinding.ViewLayoutConfigApplicationBinding
import com.norvivex.slm.widget.ForbidScrollGridLayoutManager
import com.norvivex.slm.widget.itemDecoration.GridSpaceItemDecoration
import com.mitara.base.adapter.BindItemAdapter

@SuppressLint("NotifyDataSetChanged")
class LayoutConfigApplicationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewLayoutConfigApplicationBinding
    val adapter: BindItemAdapter
    private var onItemClick: (LayoutConfigForm)->Unit = {}


    init {
        // The layout is inflated without attaching, so the root can be added by hand and then
        // handed to bind, which expects the layout's root view.
        binding = LayoutInflater.from(context).inflate(R.layout.view_layout_config_application, this, false)
            .also(::addView)
            .let(ViewLayoutConfigApplicationBinding::bind)

        adapter = BindItemAdapter()

        binding.ll.setStyle()
        binding.cbTitle.setOnClickListener {
            binding.recyclerView.isVisible = binding.cbTitle.isChecked
            binding.vBottom.isVisible = binding.cbTitle.isChecked && adapter.itemCount != 0
        }

        adapter.register(LayoutConfigForm::class.java, ApplicationFormDelegate { itemData, position ->
            onItemClick(itemData)
            // Removal comes after the callback, so the listener runs while the item is still in
            // the list. The full refresh then re-lays out the grid, so later items shift up one
            // cell.
            adapter.removeItemWithoutNotify(position)
            adapter.notifyDataSetChanged()
            binding.vBottom.isVisible = adapter.itemCount != 0
        })

        binding.recyclerView.addItemDecoration(GridSpaceItemDecoration(5.dp, 13.dp))
        binding.recyclerView.setupRecyclerView(adapter, ForbidScrollGridLayoutManager(context, 4))

        // The adapter is empty at construction, so vBottom starts hidden until a click or the
        // checkbox recomputes it.
        binding.vBottom.isVisible = adapter.itemCount != 0
    }

    fun setOnItemClick(itemClick: (LayoutConfigForm) -> Unit) {
        onItemClick = itemClick
    }
}
