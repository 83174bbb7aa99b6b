/*
 * Gives every item of a list the same left, right and bottom offsets, plus a top offset of
 * verticalSpacing. The first adapter item may be left without the top offset. When dividerColor is
 * set, onDraw paints the bottom decoration area under each attached child; the last child is
 * painted only if drawLastDivider is true.
 */
package com.norvivex.slm.widget.itemDecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearItemDecoration(
    /**
     * 对第一个添加top偏移
     */
    private val applyTopToFirst: Boolean = true,
    // 画笔颜色，null不绘制
    private val dividerColor: Int? = null,
    private val leftOffest: Int = 0, private val verticalSpacing: Int = 0, private val rightOffest: Int = 0, private val bottomOffest: Int = 0,
    // 最后子view是否画分割线
    private val drawLastDivider: Boolean = false
):RecyclerView.ItemDecoration() {
    private val paint = Paint()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Adapter position 0 is the first item, and only that item can skip the top offset.
        if (parent.getChildAdapterPosition(view) == 0){
            outRect.set(leftOffest, if (applyTopToFirst)verticalSpacing else 0, rightOffest, bottomOffest)
        }else{
            outRect.set(leftOffest, verticalSpacing, rightOffest, bottomOffest)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val layoutManager = parent.layoutManager
        // A null dividerColor leaves the method here, so nothing is drawn.
        paint.color = dividerColor ?: return
        if (layoutManager == null) return
        val parentLeft = parent.paddingLeft
        val parentRight = parent.paddingRight
        for (i in 0 until parent.childCount) {
            // This index is the final one, so returning here only skips the last child.
            if (i == parent.childCount - 1 && !drawLastDivider)return
            val child = parent.getChildAt(i)
            val left = layoutManager.getLeftDecorationWidth(child)
            val right = layoutManager.getRightDecorationWidth(child)
            val height = layoutManager.getBottomDecorationHeight(child)
            // The rect spans the parent width minus its padding and the child's left and right
            // decoration widths. It runs downward from the child's bottom by the bottom decoration
            // height, which adds up the insets of every decoration on the list.
            val drawRect = Rect(
                left + parentLeft,
                child.bottom,
                parent.width - right - parentRight,
                child.bottom + (height)
            )
            c.drawRect(drawRect, paint)
        }
    }

}
