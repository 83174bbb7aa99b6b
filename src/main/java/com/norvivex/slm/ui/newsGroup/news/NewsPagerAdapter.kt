/*
 * Supplies three pages to a ViewPager2. Each page is a new NewsListFragment whose arguments carry
 * the shared groupId and a status chosen from the page position.
 */
package com.norvivex.slm.ui.newsGroup.news

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class NewsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val groupId: String?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Page 0 gets status -1 and page 1 gets 0. Page 2, or any higher position, gets 1.
        val status = when (position) {
            0 -> -1
            1 -> 0
            else -> 1
        }
        return NewsListFragment().apply {
            arguments = Bundle().apply {
                putString("groupId", groupId)
                putInt("status", status)
            }
        }
    }
}
