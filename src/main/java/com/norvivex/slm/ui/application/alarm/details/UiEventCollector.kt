/*
 * Maps each LoadState from the details view model onto the activity's views. Loading calls
 * showLoading and Error calls showEmpty. A LowCodeFormResult.Successful shows the content, builds
 * a pager adapter for the returned scene and links it to the tab layout. Any other state is
 * ignored.
 */
package com.norvivex.slm.ui.application.alarm.details

import app.refresh.style.LoadState
import app.ui.application.alarm.details.LowCodeFormResult
import app.module.main.ui.application.alarm.details.TabTitleStrategy
import com.google.android.material.tabs.TabLayoutMediator
import com.norvivex.slm.R
import kotlinx.coroutines.flow.FlowCollector

internal class UiEventCollector(private val activity: AlarmRecordDetailsActivity) : FlowCollector<LoadState> {

    override suspend fun emit(value: LoadState) {
        when (value) {
            is LoadState.Loading -> activity.showLoading()
            is LoadState.Error -> activity.showEmpty()
            is LowCodeFormResult.Successful -> {
                activity.showContent()

                // The record id is passed through even when null, together with the activity's
                // fragment manager and lifecycle.
                val adapter = AlarmRecordDetailsPagerAdapter(
                    alarmRecordId = activity.alarmRecordId,
                    scene = value.scene,
                    fragmentManager = activity.supportFragmentManager,
                    lifecycle = activity.lifecycle
                )

                val tabLayout = activity.binding.tabLayout
                val viewPager2 = activity.binding.viewPager2
                val context = tabLayout.context
                // List order sets each tab's title: the first string goes to position 0 and the
                // second to position 1.
                val tabTitles = listOf(
                    context.getString(R.string.activity_alarm_record_details_tab),
                    context.getString(R.string.activity_alarm_record_details_tab1)
                )
                viewPager2.adapter = adapter
                // attach links the tabs to the pager and takes each tab title from the list by the
                // tab's position.
                TabLayoutMediator(tabLayout, viewPager2, TabTitleStrategy(tabTitles)).attach()
            }
        }
    }
}
