/*
 * Declares a module-internal ViewPager2 FragmentStateAdapter subclass with a protected no-argument
 * constructor that passes a null value cast to Fragment.
 */
package com.norvivex.slm.ui.equipment.monitor

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

// Not implemented: every member throws.
internal class EquipmentMonitorPageAdapter protected constructor() :
    FragmentStateAdapter(null as Fragment) {

    override fun createFragment(position: Int): Fragment {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }
}
