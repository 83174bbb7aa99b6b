/*
 * Shows a view once a linear list has scrolled past its first eleven items and hides it near the
 * top, checking on each scroll state change. While the view is shown, it gets animateScale(true)
 * when scrolling stops and animateScale(false) otherwise.
 */
package com.norvivex.slm.common.ext

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.animateScale

class ScrollTopListener(private val view: View) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val manager = recyclerView.layoutManager
        if (manager is LinearLayoutManager) {
            // Example: first visible position 11 shows the view, and 10 or less hides it.
            if (manager.findFirstVisibleItemPosition() > 10) {
                if (view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    view.animateScale(true)
                } else {
                    view.animateScale(false)
                }
            } else {
                if (view.visibility == View.VISIBLE) {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
