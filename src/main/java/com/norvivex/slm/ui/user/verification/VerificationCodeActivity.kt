/*
 * Drives the screen where the user enters a verification code for an account. initViews binds the
 * layout and reads the title, hint, account and type extras. It starts a 60-second countdown that
 * keeps the resend label disabled, and it observes the view model's result with
 * VerificationResultObserver. When the field reaches six characters, a loading popup shows and the
 * view model is asked to check the code. Tapping the resend label once the countdown ends requests
 * a new code. On success the countdown restarts; on failure the message is toasted. onDestroy
 * cancels the timer.
 */
package com.norvivex.slm.ui.user.verification

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityVerificationCodeBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import com.mitara.base.activity.BaseAppCompatActivity
import com.mitara.base.activity.OwnerExtrasFactory
import dagger.hilt.android.AndroidEntryPoint
import app.verification.VerificationResultObserver
import app.verification.VerificationType

@AndroidEntryPoint(BaseAppCompatActivity::class)
class VerificationCodeActivity
    : Hilt_VerificationCodeActivity(){

        private val viewModel by viewModels<VerificationCodeViewModel>()

        // enableSavedStateHandles runs in the constructor because it must be called while the
        // activity's lifecycle is still initializing, before any view model can use a
        // SavedStateHandle.
        init {
            enableSavedStateHandles()
        }

        override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
            OwnerExtrasFactory(this, super.getDefaultViewModelProviderFactory())

        override fun getLayoutResId(): Int {
            return R.layout.activity_verification_code
        }

        companion object {
            const val INIT_FLAG = 0
        }

        override fun onDestroy() {
            countDownTimer.cancel()
            super.onDestroy()
        }

        lateinit var vb: ActivityVerificationCodeBinding

        // Runs for 60 seconds and ticks each second. The label shows whole seconds left, so 59,400
        // ms remaining shows 59 because of integer division. Both callbacks write through vb, so
        // the timer must not tick before initViews binds it.
        private val countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val interval: Long = millisUntilFinished / 1000
                vb.tvRegain.text = getString(R.string.activity_verification_code_countdown, interval.toString())
                vb.tvRegain.isEnabled = false
            }

            override fun onFinish() {
                vb.tvRegain.text = getString(R.string.activity_verification_code_regain)
                vb.tvRegain.isEnabled = true
            }
        }

        override fun initViews(savedInstanceState: Bundle?) {

            vb = ActivityVerificationCodeBinding.bind(bindingRootView)
            supportActionBar?.show()

            val title = intent.getStringExtra("title")
            val hint = intent.getStringExtra("hint")
            val accountExtra = intent.getStringExtra("account")
            // Requires a "type" extra of VerificationType; the cast throws if it is missing or
            // of another type.
            val type = intent.getSerializableExtra("type") as VerificationType
            val account = accountExtra ?: throw NullPointerException("account is null")

            setTitle(title)

            // Started at once, so resending stays disabled for the first minute on screen.
            countDownTimer.start()

            viewModel.result.observe(this,VerificationResultObserver(this,account,type))

            vb.tvHint.text = hint

            vb.tvAccount.text = account

            vb.etCode.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Submit automatically once a six-digit code has been entered
                    if (s.toString().isNotEmpty() && s.toString().length == 6) {
                        showLoadingPopup()
                        viewModel.getVerificationCodePage(account, s.toString(), type)
                    }
                }

            })


            vb.tvRegain.setOnClickListener {
                showLoadingPopup()
                // Each tap requests a code and observes the LiveData returned for that request. On
                // success, start() restarts the countdown from 60 seconds.
                viewModel.getVerificationCode(account, type).observe(this){

                    dismissLoading()

                    if (it.isSuccessful) {
                        countDownTimer.start()
                    } else {
                        ViewUtils.showToast(it.msg)
                    }

                }
            }
        }
    }
