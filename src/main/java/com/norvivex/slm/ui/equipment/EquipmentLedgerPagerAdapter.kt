/*
 * Backs a ViewPager2 with one page per LowCodeFormScene, each page a new
 * EquipmentLedgerListFragment. Each fragment gets its scene in its arguments under the key
 * "LowCodeFormScene".
 */
package com.norvivex.slm.ui.equipment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.ui.equipment.list.EquipmentLedgerListFragment

class EquipmentLedgerPagerAdapter(
    @JvmField val scenes: List<LowCodeFormScene>, ft: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(ft, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Position ranges from 0 to itemCount minus 1, so indexing scenes directly stays in range.
        val scene = scenes[position]
        return EquipmentLedgerListFragment().apply {
            val bundle = Bundle()
            // Putting the scene in arguments keeps it when the fragment is recreated from saved
            // state.
            bundle.putSerializable("LowCodeFormScene", scene)
            this.arguments = bundle
        }
    }

    override fun getItemCount(): Int {
        // An empty scenes list gives a pager with no pages.
        return scenes.size
    }
}
