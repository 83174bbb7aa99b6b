/*
 * Supplies ViewPager2 with three alarm list pages. Each page is an AlarmRecordListFragment built
 * for one WarningStatus.
 */
package com.norvivex.slm.ui.application.alarm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.enums.WarningStatus
import com.norvivex.slm.ui.application.alarm.list.AlarmRecordListFragment

class AlarmRecordPagerAdapter(ft: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(ft, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Position 0 gives ALL and 1 gives InTheAlarm. Any other position falls to the else
        // branch, so position 2 gives END.
        return when (position) {
            0 -> AlarmRecordListFragment.newInstance(WarningStatus.ALL)
            1 -> AlarmRecordListFragment.newInstance(WarningStatus.InTheAlarm)
            else -> AlarmRecordListFragment.newInstance(WarningStatus.END)
        }
    }

    override fun getItemCount(): Int {
        // This count must stay in step with the three tab titles in AlarmRecordActivity.
        return 3
    }
}
