package com.norvivex.slm.ui.todo.myStart

import androidx.fragment.app.Fragment
import android.os.Bundle
import app.ext.toDisplayText
import app.todo.mystart.MyStartTab
import com.norvivex.slm.ui.todo.AbsTodoActivity

class MyStartTodoActivity : AbsTodoActivity() {

    /**
     * Tab count, titles and fragments all follow MyStartTab declaration order, so each position
     * matches its title.
     */
    override fun getTabCount(): Int = MyStartTab.values().size

    override fun getTabTitles(): List<String> = MyStartTab.values().map { it.tabName.toDisplayText() }

    override fun onAttachTabs() {}

    override fun createFragment(position: Int): Fragment {
        // Position indexes MyStartTab.values(), so it must stay below getTabCount().
        val tab = MyStartTab.values()[position]
        return MyStartTodoListFragment().apply {
            arguments = Bundle().apply {
                putInt("processStatus", tab.status)
            }
        }
    }

    override fun selectTabFromIntent() {
        val status = intent?.data?.getQueryParameter("processStatus")
        if (!status.isNullOrEmpty()) {
            // Select the tab whose status matches the link's processStatus, falling back to ALL
            val tabIndex = MyStartTab.values().indexOfFirst { tab ->
                tab == status.let {
                    MyStartTab.values().find { MyStartTab -> MyStartTab.status == it.toInt() }
                } ?: MyStartTab.ALL
            }
            // Index 0 is never set in this branch; only later tabs switch the pager here.
            if (tabIndex > 0) {
                binding.viewPager.currentItem = tabIndex
            }
        } else {
            binding.viewPager.currentItem = 0
        }
    }
}
