package com.norvivex.slm.ui.todo.completed

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ext.getStringRes
import app.todo.completed.TodoProcessStatus
import com.norvivex.slm.ui.todo.AbsTodoActivity

/**
 * 已办待办列表
 */
class CompletedTodoActivity : AbsTodoActivity() {

    override fun onViewsReady() {
        // 根据链接中的 processStatus 选中对应的Tab
        val processStatus = intent?.data?.getQueryParameter("processStatus")
        if (processStatus.isNullOrEmpty()) {
            binding.viewPager2.setCurrentItem(0)
            return
        }
        // Takes the first enum value whose status equals the parsed parameter and falls back to
        // ALL when the parameter is not a number or matches nothing. For example, "abc" resolves
        // to ALL, then to ALL's index.
        val selectedTabIndex = TodoProcessStatus.values().indexOfFirst {
            it == run {
                var items = emptyList<TodoProcessStatus>()
                if (!processStatus.isNullOrEmpty()) {
                    items = TodoProcessStatus.values().filter { it.status == processStatus.toIntOrNull() }
                }
                return@run if (items.isNotEmpty()) items[0] else TodoProcessStatus.ALL
            }
        }
        // An index of 0, or -1, leaves the pager where it is.
        if (selectedTabIndex > 0) {
            binding.viewPager2.setCurrentItem(selectedTabIndex)
        }
    }

    override fun createTabFragment(position: Int): Fragment {
        val processStatus = TodoProcessStatus.values()[position]
        val fragment = CompletedTodoListFragment()
        fragment.arguments = Bundle().apply {
            putInt("processStatus", processStatus.status)
        }
        return fragment
    }

    override fun tabCount() = TodoProcessStatus.values().size

    override fun tabNames() = TodoProcessStatus.values().map { getStringRes(it.tabName) }

    override fun onListenersReady() {
        // 无需处理
    }

}
