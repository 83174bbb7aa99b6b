package com.norvivex.slm.ui.todo.carbonCopyToMe

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ext.getStringRes
import app.todo.carboncopy.CarbonCopyReadTab
import com.norvivex.slm.ui.todo.AbsTodoActivity

/**
 * 抄送给我待办列表
 */
class CarbonCopyToMeTodoActivity : AbsTodoActivity() {

    override fun onViewsReady() {
    }

    override fun tabCount() = tabNames().size

    override fun createTabFragment(position: Int): Fragment {
        // Position 0 maps to ALL and every other position to UNREAD, matching the order of names
        // in tabNames.
        val tab = if (position == 0) CarbonCopyReadTab.ALL else CarbonCopyReadTab.UNREAD
        return CarbonCopyToMeTodoListFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read in the fragment's onCreate.
                putInt("CarbonCopyToMeReadStatus", tab.status)
            }
        }
    }

    override fun tabNames() = listOf(
        getStringRes(CarbonCopyReadTab.ALL.tabName),
        getStringRes(CarbonCopyReadTab.UNREAD.tabName)
    )

    override fun onListenersReady() {
        // 无需处理
    }

}
