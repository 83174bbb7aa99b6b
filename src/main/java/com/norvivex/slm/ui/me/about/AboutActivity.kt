/*
 * Builds the about screen: a toolbar title, a version line made from the installed versionName,
 * and rows that open web pages, call a number or handle a long press. An update check runs once
 * from initData through CheckAppUpdateAction on the shared view model, and AboutUpdateObserver
 * reports it. Tapping the version row runs the same check again behind a loading dialog. Every
 * listener reads binding, so it must be bound first.
 */
package com.norvivex.slm.ui.me.about

import android.os.Bundle
import androidx.activity.viewModels
import app.ext.callPhone
import app.ext.getStringRes
import app.ext.requestLiveData
import app.ktx.core.view.onClick
import com.norvivex.slm.R
import com.norvivex.slm.bean.AppUpdateInfo
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.databinding.ActivityAboutBinding
import com.norvivex.slm.dialog.updateApp.CheckAppUpdateObserver
import com.norvivex.slm.ui.web.WebViewActivity
import com.mitara.base.activity.BaseActivity

class AboutActivity : BaseActivity() {

    /**
     * Assigned in initData from bindingRootView; reading it earlier throws.
     */
    lateinit var binding: ActivityAboutBinding

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Scoped to this activity by viewModels(), so both update checks share one instance.
     */
    private val viewModel: AboutViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.activity_about

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityAboutBinding.bind(bindingRootView)

        val title: String = getStringRes(R.string.activity_about_title)
        setToolbarVisible(true)
        toolbarTitle?.text = title

        // 当前版本号
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        // 关于页面版本号
        val versionText = getStringRes(R.string.activity_about_versions) + versionName
        // The label resource is followed directly by versionName, so the text always ends in
        // the installed version.
        binding.tvVersions.text = versionText

        // 手动检查更新
        binding.llVersion.setOnClickListener {
            showLoadingDialog()
            val checkUpdatesText = getString(R.string.activity_about_check_updates)
            // Each tap makes a new request and observer; super.onChanged handles the result before
            // the loading dialog closes.
            requestLiveData { CheckAppUpdateAction(viewModel).run() }.observe(this, object : CheckAppUpdateObserver(this, checkUpdatesText) {
                override fun onChanged(t: HttpResult<AppUpdateInfo?>) {
                    super.onChanged(t)
                    dismissLoading()
                }
            })
        }

        binding.tvWebsite.setOnClickListener {
            // The page opened is whatever text the view currently shows.
            startActivity(WebViewActivity.createIntent(this, url = binding.tvWebsite.text.toString()))
        }

        binding.tvEmail.setOnClickListener {
            // The shown text is passed unchanged.
            callPhone(binding.tvEmail.text.toString())
        }

        binding.llScore.setOnLongClickListener(AboutPhoneLongClickListener(this))

        binding.tvLicensePolicy.onClick {
            startActivity(WebViewActivity.createIntent(this, url = "http://public.vendor.example/user_license_5.0.html"))
        }

        binding.tvPrivacyPolicy.onClick {
            startActivity(WebViewActivity.createIntent(this, url = "http://public.vendor.example/privacy_policy_5.0.html"))
        }

        // 进入页面时检查一次更新状态
        requestLiveData { CheckAppUpdateAction(viewModel).run() }.observe(this, AboutUpdateObserver(this))

    }

}
