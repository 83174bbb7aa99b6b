/*
 * Runs at launch and decides whether to show a four-page guide pager or skip it. It stores a
 * first-launch flag and the last seen app version code in the default MMKV store, and shows the
 * pager only if the flag was still set or the stored code differs from the current one. Page
 * changes update four indicator images and show the enter button. Both that button and the skip
 * path call navigateNext, which routes by stored user info.
 */
package com.norvivex.slm.ui.launch.guide

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.res.ids.CollectionUtils as ParcelHelper
import com.norvivex.slm.R
import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.databinding.ActivityGuideBinding
import com.norvivex.slm.ui.launch.guide.adapter.GuidePagerAdapter
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.user.login.LoginActivity
import app.res.ids.CollectionUtils.ViewUtils
import com.mitara.base.activity.BaseActivity
import com.tencent.mmkv.MMKV

class GuideActivity : BaseActivity() {
    lateinit var binding: ActivityGuideBinding
    val viewModel: GuideViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.activity_guide

    override fun initData(savedInstanceState: Bundle?) {
        // The enter button is hidden until page index 3 is selected, so it can only be reached
        // from the last page.
        binding = ActivityGuideBinding.bind(bindingRootView).apply {
            btnEnterSystem.setOnClickListener { navigateNext() }
        }

        // A missing MMKV instance counts as a first launch, and the flag is cleared at once, so
        // leaving the guide early still marks it as seen.
        val firstLaunch = MMKV.defaultMMKV()?.decodeBool(
            "first_launch",
            true
        ) ?: true
        if (firstLaunch) {
            MMKV.defaultMMKV()?.encode("first_launch", false)
        }

        val currentVersion = ParcelHelper.getAppVersionCode()
        // Defaults to 0 when nothing is stored, so on a fresh install it differs from any nonzero
        // current code, and that code is then saved.
        val lastVersion = MMKV.defaultMMKV()?.decodeInt("last_version_code", 0) ?: 0
        if (lastVersion != ParcelHelper.getAppVersionCode()) {
            MMKV.defaultMMKV()?.encode("last_version_code", currentVersion)
        }

        // The guide is shown only on first launch or after an app update
        if (!firstLaunch && lastVersion == currentVersion) {
            navigateNext()
            return
        }

        setStatusBarVisible(false)
        val pagerAdapter = GuidePagerAdapter(supportFragmentManager, lifecycle)
        binding.vpGuide.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val indicators = listOf(
                    binding.ivIndicator1,
                    binding.ivIndicator2,
                    binding.ivIndicator3,
                    binding.ivIndicator4,
                )
                indicators.forEachIndexed { index, imageView ->
                    imageView.setImageResource(
                        if (index == position) R.drawable.ic_guide_indicator_sel else R.drawable.ic_guide_indicator_nor
                    )
                }
                // Indices 0 to 3 match the four indicators, and only index 3 shows the button.
                binding.btnEnterSystem.visibility = if (position == 3) View.VISIBLE else View.GONE
            }
        })
        binding.vpGuide.adapter = pagerAdapter
    }

    /**
     * Goes to MainActivity when user info is stored and to LoginActivity otherwise, then finishes
     * so that back does not return to the guide.
     */
    fun navigateNext() {
        if (UserInfoStore.getUserInfo() != null) {
            ViewUtils.startActivity(this@GuideActivity, MainActivity::class)
        } else {
            ViewUtils.startActivity(this@GuideActivity, LoginActivity::class)
        }
        finish()
    }

    override fun onDestroy() {
        binding.vpGuide.adapter = null
        super.onDestroy()
    }

    companion object {
        const val START_INDEX: Int = 0
    }
}
