/*
 * Reports that neither axis can scroll, so a RecyclerView using this grid never scrolls itself.
 */
package com.norvivex.slm.view.process

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NoScrollerGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
