package com.norvivex.slm.ui.todo.carbonCopyToMe

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.core.util.extension.functions.localize
import app.todo.carboncopy.CarbonCopyReadTab
import com.norvivex.slm.ui.todo.AbsTodoActivity

/**
 * 抄送给我待办列表
 */
class CarbonCopyToMeTodoActivity : AbsTodoActivity() {

    override fun selectTabFromIntent() {
    }

    /**
     * The page count follows the title list, so there are two pages.
     */
    override fun getPageCount() = getTabTitles().size

    override fun createFragment(position: Int): Fragment {
        // Position 0 is ALL and every other position is UNREAD; this must stay in the same order
        // as getTabTitles.
        val tab = if (position == 0) CarbonCopyReadTab.ALL else CarbonCopyReadTab.UNREAD
        return CarbonCopyToMeTodoListFragment().apply {
            arguments = Bundle().apply {
                putInt("CarbonCopyToMeReadStatus", tab.status)
            }
        }
    }

    override fun getTabTitles() = listOf(
        CarbonCopyReadTab.ALL.tabName.localize(),
        CarbonCopyReadTab.UNREAD.tabName.localize()
    )

    override fun onTabsReady() {
        // 无需处理
    }

}
