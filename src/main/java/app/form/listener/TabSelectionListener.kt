/*
 * Shows only the child of the tab view's fragment container whose index equals the selected tab's
 * position and hides every other child.
 */
package app.form.listener

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.norvivex.slm.engine.form.view.FormTabView

/**
 * 联动的 tab
 *
 */

class TabSelectionListener(val tabView: FormTabView) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val size = tabView.binding.fragmentContext.childCount

        (0 until size).forEach {
            tabView.binding.fragmentContext.getChildAt(it).visibility = when (it) {
                // A null tab gives a null position that no index equals, so every child becomes
                // GONE.
                tab?.position -> View.VISIBLE
                else -> View.GONE
            }
        }
    }


    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }
}
