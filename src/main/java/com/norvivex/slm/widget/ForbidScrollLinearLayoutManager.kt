/*
 * A linear layout manager, vertical and not reversed by default, that reports no scrolling on
 * either axis, so the list never scrolls itself.
 */
package com.norvivex.slm.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ForbidScrollLinearLayoutManager constructor(
    context: Context,
    orientation: Int = VERTICAL
) : LinearLayoutManager(context, orientation, false) {

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
