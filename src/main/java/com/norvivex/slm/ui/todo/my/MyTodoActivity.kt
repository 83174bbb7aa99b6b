package com.norvivex.slm.ui.todo.my

import androidx.fragment.app.Fragment
import android.os.Bundle
import app.ext.getStringRes
import app.todo.my.TodoTab
import com.norvivex.slm.ui.todo.AbsTodoActivity

/**
 * 我的待办
 */
class MyTodoActivity : AbsTodoActivity() {

    override fun onViewsReady() {
        // 根据跳转参数，确定“taskStatus”字段
        val taskStatus: String? = intent?.data?.getQueryParameter("taskStatus")
        val selectedTab = TodoTab.values().firstOrNull { it.status == taskStatus } ?: TodoTab.ALL

        // 选中tab
        TodoTab.values().forEachIndexed { index, todoTab ->
            if (todoTab === selectedTab) {
                // Index 0 is left as it is, and the return ends the loop at the first match.
                if (index > 0) {
                    binding.viewPager2.currentItem = index
                }
                return
            }
        }
    }

    override fun tabCount(): Int = TodoTab.values().size

    override fun tabNames(): List<String> {
        return TodoTab.values().map { getStringRes(it.tabName) }
    }

    override fun createTabFragment(position: Int): Fragment {
        val tab = TodoTab.values()[position]
        return MyTodoListFragment().apply {
            arguments = Bundle().apply { putString("taskStatus", tab.status) }
        }
    }

    override fun onListenersReady() {}
}
