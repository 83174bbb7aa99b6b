/*
 * Feeds a two-page ViewPager2. Position 0 builds an AlarmRecordDetailsFragment with the record id,
 * and every other position builds a CommonFormListFragment with the serialized scene. Both
 * constructor values are vars read inside createFragment, so a change affects only the pages
 * created after it.
 */
package com.norvivex.slm.ui.application.alarm.details

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.ui.form.common.list.CommonFormListFragment

class AlarmRecordDetailsPagerAdapter(
    var alarmRecordId: String?,
    var scene: LowCodeFormScene?,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 falls to the form list, although getItemCount limits the
        // positions to 0 and 1.
        return if (position == 0) {
            AlarmRecordDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("AlarmRecordId", alarmRecordId)
                }
            }
        } else {
            CommonFormListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("LowCodeFormScene", scene)
                }
            }
        }
    }

}
