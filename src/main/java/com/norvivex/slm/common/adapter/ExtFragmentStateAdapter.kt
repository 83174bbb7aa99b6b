/*
 * Gives ViewPager2 a fixed page count and builds each page's Fragment on demand through the
 * supplied factory. tabNames is exposed but never read here.
 */
package com.norvivex.slm.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ExtFragmentStateAdapter(
    private val itemCount: Int,
    private val createTargetFragment: (Int) -> Fragment,
    val tabNames: List<String>,
    ft: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(ft, lifecycle) {

    /**
     * FragmentStateAdapter calls this whenever it needs a fragment, so the factory should return a
     * new instance on each call.
     */
    override fun createFragment(position: Int): Fragment {
        return createTargetFragment.invoke(position)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

}
