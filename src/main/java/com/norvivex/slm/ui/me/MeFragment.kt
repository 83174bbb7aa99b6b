/*
 * Shows the Me tab. initViews binds the layout and wires pull-to-refresh and four rows that open
 * other screens. lazyLoad starts the spinner and subscribes to user data requested through the
 * view model. bindUserInfo copies the cached user record from UserInfoStore into the header views.
 * The fragment hands itself to both the refresh listener and the data observer. onResume repeats
 * bindUserInfo on every resume but the first, so the header matches the store when the user
 * returns.
 */
package com.norvivex.slm.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.res.ids.CollectionUtils.ViewUtils
import app.ext.getColorCompat
import app.ext.loadSizedImage
import app.ext.requestLiveData
import app.lowcode.cache.UserInfoStore
import app.me.listener.GetInfoContinuation
import app.me.listener.MeDataObserver
import app.me.listener.MeRefreshListener
import com.norvivex.slm.R
import com.norvivex.slm.databinding.FragmentMeBinding
import com.norvivex.slm.ui.me.layoutConfig.LayoutConfigActivity
import com.norvivex.slm.ui.me.setting.SettingActivity
import com.norvivex.slm.ui.me.userInfo.UserInfoActivity
import com.norvivex.slm.ui.newsGroup.configuration.EvviDexConfigurationListActivity
import com.mitara.base.fragment.BaseFragment

class MeFragment : BaseFragment() {

    private val viewModel by viewModels<MeViewModel>()

    companion object {
        const val defaultFlag = 0
    }

    lateinit var binding: FragmentMeBinding

    override fun getLayoutId(): Int = R.layout.fragment_me

    override fun initViews(root: View, savedInstanceState: Bundle?) {

        // binding is only set here, so lazyLoad and bindUserInfo must not run before initViews.
        binding = FragmentMeBinding.bind(root).apply {
            nestedRefreshLayout.setColorSchemeColors(requireActivity().getColorCompat(R.color.color_primary))
            nestedRefreshLayout.setOnRefreshListener(MeRefreshListener(this@MeFragment))
            llUserInfo.setOnClickListener {
                ViewUtils.startActivity(this@MeFragment, UserInfoActivity::class)
            }
            clLayoutConfig.setOnClickListener {
                ViewUtils.startActivity(this@MeFragment, LayoutConfigActivity::class)
            }
            clNewsConfig.setOnClickListener {
                startActivity(Intent(requireContext(), EvviDexConfigurationListActivity::class.java))
            }
            clSetting.setOnClickListener {
                ViewUtils.startActivity(this@MeFragment, SettingActivity::class)
            }
        }
    }

    override fun lazyLoad() {

        // The spinner is set by hand because this first load does not come from a pull gesture.
        // This class never clears it.
        binding.nestedRefreshLayout.isRefreshing = true

        observeViewModel()
    }

    fun observeViewModel() {
        // Each call builds a fresh request from the view model and attaches a new observer bound
        // to the fragment's own lifecycle.
        requestLiveData(GetInfoContinuation(viewModel)).observe(this, MeDataObserver(this))
    }


    fun bindUserInfo() {
        // Does nothing when the store holds no user, leaving the views as they were. The avatar is
        // loaded at 40 by 40 dp, with the default avatar as both placeholder and error image.
        UserInfoStore.getUserInfo()?.let {
            binding.ivAvatar.loadSizedImage(it.avatar,
                width = ViewUtils.dp(40),
                height = ViewUtils.dp(40),
                placeholder = R.drawable.icon_me_default_avatar,
                error = R.drawable.icon_me_default_avatar
            )
            binding.tvName.text = it.name
            binding.tvCompanyName.text = it.companyName
            // A work status of 1 shows the non-working label
            if (it.workStatus == 1) {
                binding.labelWorking.isGone = true
                binding.labelNonWorking.isVisible = true
            } else {
                binding.labelWorking.isVisible = true
                binding.labelNonWorking.isGone = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isFirstResume comes from BaseFragment. On later resumes the header is refilled from the
        // store without starting a new request.
        if (!isFirstResume) {
            bindUserInfo()
        }
    }

}
