/*
 * Sets the spacing between grid items and can paint it in a colour, for a RecyclerView laid out by
 * a GridLayoutManager or StaggeredGridLayoutManager. getItemOffsets reserves gaps between columns
 * and a verticalSpacing gap under each row except the last. onDraw fills a bottom strip and a
 * right strip around each attached child with paint. Both methods rely on getSpanCount and
 * isLastRow. The paint takes its colour from color once, when the decoration is created.
 */
package com.norvivex.slm.widget.itemDecoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.dpToPx

/**
 * 九宫格 间距
 */
class GridSpaceItemDecoration(
    var spacing: Int,
    var verticalSpacing: Int,
    var color: Int = Color.TRANSPARENT
) : RecyclerView.ItemDecoration() {

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@GridSpaceItemDecoration.color
        style = Paint.Style.FILL
    }


    /**
     * Reads the span count from a grid or staggered grid manager. It returns -1 for any other
     * layout manager or when there is none.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        var spanCount = -1
        parent.layoutManager?.also {
            when (it) {
                is GridLayoutManager -> {
                    spanCount = it.spanCount
                }
                is StaggeredGridLayoutManager -> {
                    spanCount = it.spanCount
                }
            }
        }
        return spanCount
    }

    /**
     * 是否最后一行
     */
    private fun isLastRow(
        parent: RecyclerView,
        pos: Int,
        spanCount: Int,
        childCount: Int
    ): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Counts rows by rounding up. With 7 items and 3 spans, 7 / 3 = 2 with remainder 1, so
            // there are 3 lines, and pos 6 gives 6 / 3 + 1 = 3, which is the last line.
            var lines = childCount / spanCount
            if (childCount % spanCount != 0) {
                //不能整除
                lines++
            }
            return (pos / spanCount + 1 == lines)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val orientation = layoutManager.orientation
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // In a vertical staggered grid the last row is the final childCount % spanCount
                // items, or a full spanCount when the count divides evenly. With 7 items and 3
                // spans, only pos 6 and up count.
                if (pos >= childCount - (if (childCount % spanCount == 0) spanCount else childCount % spanCount)) {
                    return true
                }
            } else {
                // In a horizontal staggered grid, a position is treated as last when pos + 1 is a
                // multiple of spanCount. With 3 spans that is pos 2, 5, 8 and so on.
                if ((pos + 1) % spanCount == 0) {
                    return true
                }
            }
        }
        return false
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Uses the layout position, which does not wait for pending adapter updates, so the column
        // comes from pos % spanCount.
        val pos = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val spanCount = getSpanCount(parent)
        // The adapter must be set. itemCount is the total number of items, not only the attached
        // ones.
        val itemCount = parent.adapter!!.itemCount
        // 最后一行不需要bottom
        val isLast = isLastRow(parent, pos, spanCount, itemCount)
        //（spanCount - 1）： 一共留了多少个间距
        val sideSpace = (spacing * (spanCount - 1)) / spanCount
        // Each item's left and right add up to sideSpace, shifted right by s per column. With spacing
        // 30, 3 spans and 1dp = 2px: sideSpace = 20, s = 8, so columns get left/right 0/20, 8/12
        // and 16/4.
        val s = spacing - sideSpace - 1.dpToPx()
        val left = (pos % spanCount) * s
        val right = sideSpace - left
        val bottom = if (isLast) 0 else verticalSpacing //最后一行不要bottom
        outRect.set(left, 0, right, bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        //绘制分割线
        val childCount = parent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                // Here the last row is judged from the child's index among attached views and the
                // number of attached views, not from adapter positions.
                val isLast = isLastRow(parent, i, getSpanCount(parent), childCount)
                //线条的左边
                val left = child.left
                //线条的右边
                val right = child.right
                val mSpacing = if (isLast) {
                    // 最后一行 不要下面的间距
                    0
                } else {
                    verticalSpacing
                }

                //水平绘制  下分割线
                var top: Int = child.bottom + layoutParams.bottomMargin
                var bottom: Int = top + mSpacing
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    paint
                )

                //垂直绘制 右分割线
                top = child.top
                // The right strip runs past the child's bottom by verticalSpacing so that it also
                // covers the corner where it meets the bottom strip. In the last row it stops at
                // the child's bottom.
                bottom = child.bottom + verticalSpacing

                val spacing = spacing
                val stripLeft = child.right + layoutParams.rightMargin
                // The strip is the full spacing wide, not the per-column right offset that
                // getItemOffsets computes.
                val stripRight = stripLeft + spacing
                if (isLast) {
                    bottom = child.bottom
                }
                c.drawRect(
                    stripLeft.toFloat(),
                    top.toFloat(),
                    stripRight.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        }
    }
}
