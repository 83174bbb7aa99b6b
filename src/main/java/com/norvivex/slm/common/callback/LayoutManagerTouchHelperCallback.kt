/*
 * Tells an ItemTouchHelper which directions rows may be dragged and swiped, chosen by the
 * RecyclerView's layout manager type. Grids allow drag in all four directions and no swipe. Linear
 * lists drag along their scroll axis and swipe across it. Long-press drag and touch swipe are both
 * turned off, so neither gesture begins from touch alone.
 */
package com.norvivex.slm.common.callback

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LayoutManagerTouchHelperCallback : ItemTouchHelper.Callback() {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapterPosition = viewHolder.adapterPosition
        throw NullPointerException()
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        throw NullPointerException()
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
        throw NullPointerException()
    }

    /**
     * With this false, a swipe starts only through ItemTouchHelper.startSwipe.
     */
    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * With this false, a drag starts only through ItemTouchHelper.startDrag, not from a long
     * press.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val position = viewHolder.adapterPosition
        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
        // get linear flags.
        if (layoutManager is GridLayoutManager) {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        } else if (layoutManager is LinearLayoutManager) {
            val orientation = layoutManager.orientation
            val dragFlags: Int
            val swipeFlags: Int
            // Example: a vertical list drags UP|DOWN and swipes LEFT|RIGHT, and a horizontal list
            // swaps the two.
            when (orientation) {
                RecyclerView.HORIZONTAL -> {
                    swipeFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    return makeMovementFlags(dragFlags, swipeFlags)
                }
                RecyclerView.VERTICAL -> {
                    swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    return makeMovementFlags(dragFlags, swipeFlags)
                }
                else -> return 0
            }
        }
        // Other layout managers, or no layout manager, get 0, which disables both drag and swipe.
        return 0
    }
}
