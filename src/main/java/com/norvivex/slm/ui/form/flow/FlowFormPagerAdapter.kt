/*
 * Supplies ViewPager2 with one FlowFormListFragment per scene, in list order. Each fragment gets
 * its scene as a serialized argument under the "LowCodeFormScene" key.
 */
package com.norvivex.slm.ui.form.flow

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.ui.form.flow.list.FlowFormListFragment

class FlowFormPagerAdapter(list: List<LowCodeFormScene>, ft: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(ft, lifecycle) {
    val scenes: List<LowCodeFormScene> = list

    override fun createFragment(position: Int): Fragment {
        // Position ranges from 0 to scenes.size minus 1, because getItemCount returns the list
        // size.
        val scene = scenes[position]
        return FlowFormListFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("LowCodeFormScene", scene)
            arguments = bundle
        }
    }

    override fun getItemCount(): Int = scenes.size
}
