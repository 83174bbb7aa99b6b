/*
 * Turns a list of form scenes into ViewPager2 pages, one CommonFormListFragment per scene, with
 * each scene passed to its fragment in the arguments bundle. bindTabs installs this adapter on the
 * pager, shows the tab strip only when there is more than one page, and titles each tab with its
 * scene's name through TabLayoutMediator.
 */
package com.norvivex.slm.ui.form.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.ui.form.common.list.CommonFormListFragment

class FormScenePagerAdapter(
    ft: FragmentManager,
    lifecycle: Lifecycle,
    sceneList: List<LowCodeFormScene>
) : FragmentStateAdapter(ft, lifecycle) {

    val scenes: List<LowCodeFormScene> = sceneList

    fun bindTabs(tabLayout: TabLayout, viewPager: ViewPager2) {
        val list = scenes.map { it.name }
        // The adapter must be set before TabLayoutMediator.attach, which fails on a pager with no
        // adapter.
        viewPager.adapter = this
        tabLayout.visibility =
            if (itemCount > 1) View.VISIBLE else View.GONE
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = list[position] }.attach()
    }

    override fun createFragment(position: Int): Fragment {
        val scene = scenes[position]
        val fragment = CommonFormListFragment()
        val bundle = Bundle().also { it.putSerializable("LowCodeFormScene", scene) }
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int = scenes.size

}
