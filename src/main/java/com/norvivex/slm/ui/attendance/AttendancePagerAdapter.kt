/*
 * Supplies the attendance pages to a ViewPager2. The page count follows the tabs list, and
 * createFragment maps positions 0 to 3 to the daily, work-order trip, flow-up trip and records
 * fragments, each with an empty arguments Bundle. Any other position gets a plain Fragment, so a
 * tabs list longer than four would show empty pages after index 3.
 */
package com.norvivex.slm.ui.attendance

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsFragment

class AttendancePagerAdapter(
    val tabs: List<String>,
    ft: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(ft, lifecycle) {

    override fun getItemCount(): Int = tabs.size

    /**
     * FragmentStateAdapter calls this when a page is first needed, so each call must return a new
     * instance. With the activity's four titles, position 2 gives
     * AttendanceFlowUpBusinessTripFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> AttendanceDailyFragment().apply { arguments = Bundle() }
        1 -> AttendanceWorkOrderBusinessTripFragment().apply { arguments = Bundle() }
        2-> AttendanceFlowUpBusinessTripFragment().apply { arguments = Bundle() }
        3 -> AttendanceRecordsFragment().apply { arguments = Bundle() }
        else -> Fragment()
    }
}
