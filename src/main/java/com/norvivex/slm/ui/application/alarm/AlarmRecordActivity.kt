/*
 * Alarm record screen. It sets the title, binds the layout, and pairs a three-page ViewPager2 with
 * the TabLayout, so each tab shows an AlarmRecordListFragment for one warning status. The tab
 * labels come from three string resources.
 */
package com.norvivex.slm.ui.application.alarm

import android.os.Bundle
import androidx.activity.viewModels
import app.module.main.ui.application.alarm.TabTitleStrategy
import com.google.android.material.tabs.TabLayoutMediator
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityAlarmRecordBinding
import com.mitara.base.activity.BaseActivity

class AlarmRecordActivity : BaseActivity() {
    lateinit var binding: ActivityAlarmRecordBinding

    val viewModel by viewModels<AlarmRecordViewModel>()

    override fun getLayoutResId(): Int = R.layout.activity_alarm_record

    override fun initData(savedInstanceState: Bundle?) {
        showTitle(getString(R.string.activity_alarm_record_title))

        // bindingRootView is bound only after the title is set, and all the view setup below goes
        // through this binding.
        binding = ActivityAlarmRecordBinding.bind(bindingRootView)
        binding.apply {
            // 设置ViewPager适配器
            val mAdapter = AlarmRecordPagerAdapter(
                supportFragmentManager,
                lifecycle
            )

            tabLayout.run {
                // There are three titles to match the adapter's item count of 3, and their order
                // follows the pages: all, in alarm, ended.
                val mTitleList = listOf(
                    context.getString(R.string.activity_alarm_record_tab),
                    context.getString(R.string.activity_alarm_record_tab1),
                    context.getString(R.string.activity_alarm_record_tab2)
                )

                viewPager2.apply {
                    adapter = mAdapter

                    // 设置TabLayout和ViewPager的联动
                    TabLayoutMediator(
                        this@run,
                        this,
                        TabTitleStrategy(mTitleList)
                    ).attach()
                }
            }
        }

    }

}
