/*
 * A grid layout manager that reports no scrolling on either axis, so the RecyclerView never
 * scrolls its own content.
 */
package com.norvivex.slm.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class ForbidScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

}
