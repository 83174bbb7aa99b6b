/*
 * Adapts RecyclerView drag and swipe to a simpler ItemTouchListener. The layout manager sets the
 * movement directions. The listener decides which positions may move and performs the data and
 * view updates. Drag and swipe support are read from the listener only once, in init.
 * getMovementFlags refreshes itemMovable for the touched position, and isLongPressDragEnabled
 * combines it with the drag flag, so long-press drag follows whichever item was queried last.
 */
package com.norvivex.slm.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class DefaultItemTouchHelperCallback(
    private val listener: ItemTouchListener
) : ItemTouchHelper.Callback() {

    /**
     * Starts true and is only updated while dragEnabled is true. When drag is off, the value has
     * no effect because dragEnabled already blocks dragging.
     */
    private var itemMovable = true
    private val dragEnabled: Boolean
    private val swipeEnabled: Boolean

    init {
        // The listener decides once, at construction, whether items drag and swipe.
        dragEnabled = listener.isLongPressDragEnabled()
        swipeEnabled = listener.isItemViewSwipeEnabled()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.adapterPosition
        if (dragEnabled) {
            itemMovable = listener.isItemMovable(position)
        }
        val manager = recyclerView.layoutManager
        // Grid is checked before linear because GridLayoutManager is a subclass of
        // LinearLayoutManager and would otherwise match the linear branch. Grids drag in all four
        // directions and never swipe.
        if (manager is GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        }
        if (manager is LinearLayoutManager) {
            // Horizontal lists drag along the row and swipe up or down. Vertical lists drag up or
            // down and swipe sideways.
            when (manager.orientation) {
                LinearLayoutManager.HORIZONTAL -> return makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                LinearLayoutManager.VERTICAL -> return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            }
        }
        // Any other layout manager allows no drag or swipe at all.
        return 0
    }

    override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled

    override fun isLongPressDragEnabled(): Boolean = dragEnabled && itemMovable

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // Both positions must be movable before the listener is asked to change the data. Its
        // result tells ItemTouchHelper whether the move happened.
        return listener.isItemMovable(fromPosition) && listener.isItemMovable(toPosition) && listener.onMove(fromPosition, toPosition)
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)

        listener.onItemMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Only the adapter position is passed on, and the swipe direction is dropped.
        val position = viewHolder.adapterPosition
        listener.onItemSwiped(position)
    }

    interface ItemTouchListener {
        /** 是否能长按拖拽 */
        fun isLongPressDragEnabled(): Boolean

        /** 是否能滑动 */
        fun isItemViewSwipeEnabled(): Boolean

        /**
         * 是否能移动
         * @param position Int
         * @return Boolean
         */
        fun isItemMovable(position: Int): Boolean

        /**
         * 表示数据上的移动
         * @param fromPosition Int
         * @param toPosition Int
         */
        fun onMove(fromPosition: Int, toPosition: Int): Boolean

        /**
         * 移动完成, 表示视图上的移动
         * @param recyclerView RecyclerView
         * @param viewHolder ViewHolder
         * @param fromPos Int
         * @param target ViewHolder
         * @param toPos Int
         * @param x Int
         * @param y Int
         */
        fun onItemMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int
        )

        /**
         * 滑动
         * @param position Int
         */
        fun onItemSwiped(position: Int)
    }
}
