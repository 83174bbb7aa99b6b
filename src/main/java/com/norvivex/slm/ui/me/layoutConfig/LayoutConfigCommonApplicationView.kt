/*
 * Shows the user's common applications as a four-column grid that can be reordered by long-press
 * drag and shrunk by tapping items. Drags swap entries in adapter.itemList, and taps hand the item
 * to the setOnItemClick callback and then remove it. getLayoutConfigForms reads the list back in
 * its current order. updateViewVisibility switches between the grid with its tip and the empty
 * placeholder. Only init and tap removal call it here, so code that fills the adapter must call it
 * too.
 */
package com.norvivex.slm.ui.me.layoutConfig

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ext.setupRecyclerView
import app.res.ids.CollectionUtils.dp
import app.ui.config.form.item.CommonFormDelegate
import com.norvivex.slm.R
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.databinding.ViewCommonlyUsedFunctionsBinding
import com.norvivex.slm.widget.DefaultItemTouchHelperCallback
import com.norvivex.slm.widget.ForbidScrollGridLayoutManager
import com.norvivex.slm.widget.itemDecoration.GridSpaceItemDecoration
import com.mitara.base.adapter.BindItemAdapter
import java.util.Collections

@SuppressLint("NotifyDataSetChanged")
class LayoutConfigCommonApplicationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCommonlyUsedFunctionsBinding
    val adapter: BindItemAdapter
    /**
     * Created in init with a listener that allows long-press drag and reports every position as
     * movable. It is attached to rvCommon only after the grid is set up.
     */
    var itemTouchHelper: ItemTouchHelper
    /**
     * Defaults to a no-op, so a tap before setOnItemClick still removes the item.
     */
    private var onItemClick: (LayoutConfigForm)->Unit = {}

    init {
        binding = LayoutInflater.from(context)
            .inflate(R.layout.view_commonly_used_functions, this, false).also(::addView)
            .let(ViewCommonlyUsedFunctionsBinding::bind)

        adapter = BindItemAdapter()
        itemTouchHelper = ItemTouchHelper(DefaultItemTouchHelperCallback(object :
            DefaultItemTouchHelperCallback.ItemTouchListener {
            override fun isLongPressDragEnabled(): Boolean = true
            override fun isItemViewSwipeEnabled(): Boolean = true
            override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
                // Moves arrive one neighbour at a time, so a swap keeps itemList in the
                // dragged order that getLayoutConfigForms reads.
                Collections.swap(adapter.itemList, fromPosition, toPosition)
                // A targeted move notification animates the drag without rebinding every cell,
                // unlike the full refresh used after a tap.
                adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun isItemMovable(position: Int): Boolean = true
            override fun onItemSwiped(position: Int) {}
            override fun onItemMoved(
                recyclerView: RecyclerView,
                viewHolder: ViewHolder,
                fromPosition: Int,
                target: ViewHolder,
                toPosition: Int,
                x: Int,
                y: Int
            ) {
            }
        }))

        // The callback sees the item before it leaves the list. The visibility update afterwards
        // shows tvNull once the last item is tapped away.
        adapter.register(LayoutConfigForm::class.java, CommonFormDelegate { itemData, position ->
            onItemClick(itemData)
            adapter.removeItemWithoutNotify(position)
            adapter.notifyDataSetChanged()
            updateViewVisibility()
        })

        // Uses the same spacing and column count as LayoutConfigApplicationView, so both grids
        // line up.
        binding.rvCommon.addItemDecoration(GridSpaceItemDecoration(5.dp, 13.dp))

        binding.rvCommon.setupRecyclerView(adapter, ForbidScrollGridLayoutManager(context,4))
        //拖拽
        itemTouchHelper.attachToRecyclerView(binding.rvCommon)
        // With an empty adapter this hides the tip and the grid and shows tvNull.
        updateViewVisibility()
    }

    fun updateViewVisibility() {
        binding.tvTip.isVisible = adapter.itemCount != 0
        binding.rvCommon.isVisible = adapter.itemCount != 0
        binding.tvNull.isVisible = adapter.itemCount == 0
    }

    /**
     * Follows itemList, so the order reflects drags; entries of other types are dropped.
     */
    fun getLayoutConfigForms():List<LayoutConfigForm> {
        return adapter.itemList.mapNotNull {
            it as? LayoutConfigForm
        }
    }

    fun setOnItemClick(itemClick: (LayoutConfigForm) -> Unit) {
        onItemClick = itemClick
    }
}
