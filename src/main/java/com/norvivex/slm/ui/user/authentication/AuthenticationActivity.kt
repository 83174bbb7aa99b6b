/*
 * Runs the screen where a signed-in user confirms their phone number or e-mail with a verification
 * code before moving on to set a password. The account type lives in AuthenticationViewModel, and
 * every click handler reads the account through getAccount() so that it follows the current type.
 * Requesting a code calls GetVerificationCodeCoroutine and, on success, starts a 60-second
 * cooldown on the resend label. Submitting a code calls CheckVerificationCodeCoroutine and, on
 * success, schedules SetPasswordStarterTask. Both requests show a loading popup while they run.
 */
package com.norvivex.slm.ui.user.authentication

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import app.auth.data.AuthenticationStateObserver
import app.auth.data.CheckVerificationCodeCoroutine
import app.auth.data.GetVerificationCodeCoroutine
import app.auth.data.SetPasswordStarterTask
import app.ext.requestLiveData
import app.lowcode.cache.UserInfoStore
import app.ext.toast
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityAuthenticationBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import com.mitara.base.activity.BaseAppCompatActivity
import com.mitara.base.activity.OwnerExtrasFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseAppCompatActivity::class)
class AuthenticationActivity : Hilt_AuthenticationActivity() {
    lateinit var vb: ActivityAuthenticationBinding

    val viewModel by viewModels<AuthenticationViewModel>()

    /**
     * Runs during construction, so saved-state handles are enabled before the viewModels delegate
     * first creates the view model.
     */
    init {
        enableSavedStateHandles()
    }

    /**
     * Wraps the default factory rather than replacing it, so the base factory is still passed to
     * OwnerExtrasFactory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        OwnerExtrasFactory(this, super.getDefaultViewModelProviderFactory())
    override fun getLayoutResId(): Int = R.layout.activity_authentication

    override fun initViews(savedInstanceState: Bundle?) {
        vb = ActivityAuthenticationBinding.bind(bindingRootView)
        title = getString(R.string.activity_authentication)

        viewModel.accountTypeLiveData.observe(this, AuthenticationStateObserver(this))
        // Filled once with the account for the type current at this point. The field is then
        // styled as disabled.
        vb.etAccount.setText(viewModel.getAccount())
        vb.etAccount.applyDisabledStyle()

        // Without a phone number only e-mail can be used, and the other way round
        UserInfoStore.instance.getUserInfo()?.phoneNum.run {
            if (this.isNullOrEmpty()) {
                viewModel.accountType.value = AuthenticationViewModel.AccountType.EMAIL
                vb.tvSwitchPhoneOrEmail.visibility = View.GONE
            }
        }
        // Runs after the phone check. If the user has neither a phone number nor an e-mail, the
        // type ends as PHONE and the switch stays hidden.
        UserInfoStore.instance.getUserInfo()?.email.run {
            if (this.isNullOrEmpty()) {
                viewModel.accountType.value = AuthenticationViewModel.AccountType.PHONE
                vb.tvSwitchPhoneOrEmail.visibility = View.GONE
            }
        }

        vb.btnNext.setOnClickListener {
            val verificationCode = vb.etCode.text.toString()
            // Branches are tried in order, so an empty account is reported before an empty code
            // and no request is sent in either case.
            when {
                viewModel.getAccount().isEmpty() -> {
                    "手机号码或邮箱不能为空".toast()
                }

                verificationCode.isEmpty() -> {
                    getString(R.string.activity_authentication_code_empyt).toast()
                }

                else -> {
                    showLoadingPopup()
                    // Sends the account as read at click time, which follows the latest switch of
                    // account type.
                    requestLiveData { CheckVerificationCodeCoroutine(viewModel, viewModel.getAccount(), verificationCode).execute() }.observe(this) {
                        dismissLoading()
                        if (it.isSuccessful) {
                            getString(R.string.activity_verification_code_check_pass).toast()
                            // Delayed by 500 ms and posted on the button, so the success toast
                            // appears before the password step starts.
                            vb.btnNext.postDelayed(SetPasswordStarterTask(this, verificationCode), 500)
                        } else {
                            it.msg.toast()
                        }
                    }
                }
            }
        }

        vb.tvRegain.setOnClickListener {
            when {
                viewModel.getAccount().isEmpty() -> {
                    "手机号码或邮箱不能为空".toast()
                }

                else -> {
                    showLoadingPopup()
                    requestLiveData { GetVerificationCodeCoroutine(viewModel, viewModel.getAccount()).execute() }.observe(this) {
                        dismissLoading()
                        if (it.isSuccessful) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed request leaves the resend label enabled.
                            countDownTimer.start()
                        } else {
                            it.msg.toast()
                        }
                    }
                }
            }
        }

        vb.tvSwitchPhoneOrEmail.setOnClickListener {
            if (viewModel.accountType.value == AuthenticationViewModel.AccountType.PHONE) {
                viewModel.accountType.value = AuthenticationViewModel.AccountType.EMAIL
            } else {
                viewModel.accountType.value = AuthenticationViewModel.AccountType.PHONE
            }
        }
    }

    /**
     * Built when the activity is constructed, before initViews binds vb. The callbacks read vb
     * only once start() is called from a click. It counts down 60,000 ms in 1,000 ms ticks.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Shows whole seconds with the remainder dropped, for example 59,400 ms left becomes
            // 59. The label stays disabled until onFinish.
            vb.tvRegain.text = getString(R.string.activity_verification_code_countdown, (millisUntilFinished / 1000).toString())
            vb.tvRegain.isEnabled = false
        }

        override fun onFinish() {
            vb.tvRegain.text = getString(R.string.activity_verification_code_regain)
            vb.tvRegain.isEnabled = true
        }
    }

    override fun onDestroy() {
        // Cancelled before super so that no tick touches the views after the activity is
        // destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
