package com.norvivex.slm.ui.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvivex.slm.ui.application.ApplicationFragment
import com.norvivex.slm.ui.me.MeFragment
import com.norvivex.slm.ui.newsGroup.NewsGroupListFragment
import com.norvivex.slm.ui.workbench.WorkbenchFragment

/**
 * The four pages of the home screen. Positions follow the bottom tabs: workbench, application,
 * news, me. The toolbar and tab listeners reach the activity through [mainActivity].
 */
class MainFragmentStateAdapter(@JvmField val mainActivity: MainActivity) :
    FragmentStateAdapter(mainActivity) {

    override fun getItemCount(): Int = PAGE_COUNT

    /**
     * Any position past 3 gets a blank Fragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> WorkbenchFragment()
        1 -> ApplicationFragment()
        2 -> NewsGroupListFragment()
        3 -> MeFragment()
        else -> Fragment()
    }

    companion object {
        const val PAGE_COUNT = 4
    }
}
