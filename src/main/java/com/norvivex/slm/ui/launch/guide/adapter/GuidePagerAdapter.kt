/*
 * Feeds a ViewPager2 the guide pages. The page count is the size of GuidePage.entries, and each
 * position builds a new fragment carrying its enum value.
 */
package com.norvivex.slm.ui.launch.guide.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.launch.guide.GuidePage
import com.norvivex.slm.ui.launch.guide.GuidePageFragment

/**
 * One GuidePageFragment for each GuidePage, in the enum's order.
 */
class GuidePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = GuidePage.entries.size

    /**
     * Position indexes the entries directly, so position 2 gets the third entry, passed in the
     * arguments under "page".
     */
    override fun createFragment(position: Int): Fragment =
        GuidePageFragment().apply { arguments = bundleOf("page" to GuidePage.entries[position]) }
}
