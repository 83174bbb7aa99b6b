/*
 * Declares a ViewPager2 fragment adapter for equipment details that reports exactly three pages
 * and picks each page's fragment by position.
 */
package com.norvivex.slm.ui.equipment.details

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class EquipmentDetailsPagerAdapter protected constructor() : FragmentStateAdapter(null as Fragment) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> throw NullPointerException()
            2 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }

    override fun getItemCount(): Int = 3
}
