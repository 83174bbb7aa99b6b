/*
 * Sets up the draft to-do screen as a single tab, labelled with the "all" string resource, whose
 * page is a DraftTodoListFragment; the view and listener hooks do nothing.
 */
package com.norvivex.slm.ui.todo.draft

import androidx.fragment.app.Fragment
import app.ext.getStringRes
import com.norvivex.slm.R
import com.norvivex.slm.ui.todo.AbsTodoActivity

class DraftTodoActivity : AbsTodoActivity() {

    override fun tabCount(): Int = 1

    override fun tabNames(): List<String> {
        val tab = getStringRes(R.string.tab_all)
        return listOf(tab)
    }

    override fun onViewsReady() {}

    override fun createTabFragment(position: Int): Fragment {
        return DraftTodoListFragment()
    }

    override fun onListenersReady() {}
}
