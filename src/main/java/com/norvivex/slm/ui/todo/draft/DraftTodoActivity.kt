package com.norvivex.slm.ui.todo.draft

import androidx.fragment.app.Fragment
import app.ext.getStringRes
import com.norvivex.slm.R
import com.norvivex.slm.ui.todo.AbsTodoActivity

class DraftTodoActivity : AbsTodoActivity() {

    /**
     * One tab only, so createFragment ignores position and there is nothing to select.
     */
    override fun getTabCount(): Int = 1

    override fun getTabTitles(): List<String> {
        val tab = getStringRes(R.string.tab_all)
        return listOf(tab)
    }

    override fun selectInitialTab() {}

    override fun createFragment(position: Int): Fragment {
        return DraftTodoListFragment()
    }

    override fun onTabsInitialized() {}
}
