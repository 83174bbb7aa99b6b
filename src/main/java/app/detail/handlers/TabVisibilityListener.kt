/*
 * On tab selection, keeps visible only the fragmentContext child whose index equals the selected
 * tab's position and hides the rest. Unselect and reselect do nothing.
 */
package app.detail.handlers

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.norvivex.slm.engine.detail.view.LCDetailsTabView

class TabVisibilityListener(
    private val tabView: LCDetailsTabView,
) : TabLayout.OnTabSelectedListener {
    // Shows only the page whose index matches the selected tab
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val childCount = tabView.binding.fragmentContext.childCount
        // The do-while body runs once before its count check, so without this guard an empty
        // container would read a child that does not exist.
        if (childCount <= 0) return
        var i = 0
        do {
            val child = tabView.binding.fragmentContext.getChildAt(i)
            // A null tab matches no index, so every child is hidden.
            child.visibility = if (i == tab?.position) View.VISIBLE else View.GONE
        } while (++i < childCount)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
