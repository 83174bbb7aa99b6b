/*
 * Shows one pager tab per MyStartTab value, labelled from its tabName, and hands each list
 * fragment that tab's status through its arguments. When the activity is opened from a link, it
 * moves the pager to the tab that matches the link's processStatus query parameter.
 */
package com.norvivex.slm.ui.todo.myStart

import androidx.fragment.app.Fragment
import android.os.Bundle
import app.ext.toDisplayText
import app.todo.mystart.MyStartTab
import com.norvivex.slm.ui.todo.AbsTodoActivity

class MyStartTodoActivity : AbsTodoActivity() {

    override fun tabCount(): Int = MyStartTab.values().size

    override fun tabNames(): List<String> = MyStartTab.values().map { it.tabName.toDisplayText() }

    override fun onListenersReady() {}

    override fun createTabFragment(position: Int): Fragment {
        // position indexes MyStartTab.values() directly, so it must stay below tabCount().
        val tab = MyStartTab.values()[position]
        return MyStartTodoListFragment().apply {
            arguments = Bundle().apply {
                putInt("processStatus", tab.status)
            }
        }
    }

    override fun onViewsReady() {
        val status = intent?.data?.getQueryParameter("processStatus")
        if (!status.isNullOrEmpty()) {
            // Select the tab whose status matches the link's processStatus, falling back to ALL
            val tabIndex = MyStartTab.values().indexOfFirst { tab ->
                tab == status.let {
                    // A non-numeric status makes toIntOrNull return null, which matches no tab's
                    // Int status, so the ALL tab is picked instead.
                    MyStartTab.values().find { MyStartTab -> MyStartTab.status == it.toIntOrNull() }
                } ?: MyStartTab.ALL
            }
            // An index of 0 is skipped here, which leaves the pager where it already is.
            if (tabIndex > 0) {
                binding.viewPager2.currentItem = tabIndex
            }
        } else {
            binding.viewPager2.currentItem = 0
        }
    }
}
