/*
 * Collects a mobile number and a verification code to bind or change a user's phone. The launching
 * intent picks a UiMode by name, which sets the toolbar title and subtitle and is stored on the
 * view model. The get-code link and the submit button both check the number first, for emptiness
 * and then against the pattern, showing an optional toast and an inline error. The get-code path
 * starts a countdown coroutine; submit also needs a code, then shows a loading dialog and checks
 * the account, with the result going to BindPhoneConfirmObserver. The bindPhone extension sends
 * the number and code, and its result goes to BindPhoneFinishObserver.
 */
package com.norvivex.slm.ui.me.obveNex.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import app.ext.toLiveData as launchLiveData
import app.ext.getStringRes
import app.config.AppConfig
import app.bindphone.coroutines.BindPhoneConfirmObserver
import app.bindphone.coroutines.BindPhoneFinishObserver
import app.bindphone.coroutines.CheckAccountExistCoroutine
import app.bindphone.coroutines.GetCodeCountdown
import app.bindphone.coroutines.UpdateUserPhoneCoroutine
import kotlinx.coroutines.launch
import app.ktx.core.view.setDebounceClick
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityBindPhoneBinding
import com.mitara.base.activity.BaseActivity

class BindPhoneActivity :
    BaseActivity() {

    lateinit var binding: ActivityBindPhoneBinding

    val viewModel: BindPhoneViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityBindPhoneBinding.bind(bindingRootView)
        // With no extra, the mode falls back to Bind. A string that names no constant makes
        // valueOf throw, so the extra must come from createIntent, which writes mode.name.
        var mode = UiMode.valueOf(
            intent.getStringExtra(KEY_MODE) ?: UiMode.Bind.name
        )
        viewModel.mode = mode
        val title = getStringRes(viewModel.mode.titleRes)
        setToolbarVisible(true)
        toolbarTitle?.text = title

        binding.tvSubtitle.text = getStringRes(viewModel.mode.subtitle)

        // Focusing the field hides the inline phone error, so a message from the last failed check
        // goes away once the user starts editing.
        binding.etPhone.setOnFocusChangeListener { view, b ->
            if (b) {
                binding.tvPhoneError.visibility = View.GONE
            }
        }

        binding.etVerificationCode.setOnFocusChangeListener { view, b ->
            if (b) {
                binding.tvCodeError.visibility = View.GONE
            }
        }
        binding.tvGetVerificationCode.setDebounceClick {
            // The empty check comes first and uses a different message from the pattern check. The
            // toast shows only when AppConfig enables toasts and the string is non-empty, but the
            // inline error is shown either way.
            if (binding.etPhone.text.isNullOrEmpty()) {
                (getString(R.string.activity_bind_phone_toast)).apply {
                    if (AppConfig.isToastEnabled() && isNotEmpty()) TextHelper.showToast(
                        R.layout.toast_tip_icon, Gravity.CENTER,
                        this
                    )
                }
                binding.etPhone.applyErrorStyle()
                binding.tvPhoneError.text =
                    getString(R.string.activity_bind_phone_toast)
                binding.tvPhoneError.visibility = View.VISIBLE

            } else {
                val phone = binding.etPhone.text.toString()
                // Under REGEX_MOBILE, "13812345678" passes: 1, then 3, then nine digits, 11 in
                // all. "12812345678" fails because its second digit is outside 3–9, and
                // "1381234567" fails at 10 digits.
                if ("" == phone || !TextHelper.matchesPattern(
                        REGEX_MOBILE,
                        phone,
                        "p.matcher(phone)"
                    )
                ) {
                    (getString(R.string.activity_bind_phone_toast1)).apply {
                        if (AppConfig.isToastEnabled() && isNotEmpty()) TextHelper.showToast(
                            R.layout.toast_tip_icon, Gravity.CENTER,
                            this
                        )
                    }
                    binding.etPhone.applyErrorStyle()
                    binding.tvPhoneError.text =
                        getString(R.string.activity_bind_phone_toast1)
                    binding.tvPhoneError.visibility = View.VISIBLE
                } else{
                    // The countdown runs on the base activity's scope, and only after the number
                    // has passed both checks.
                    scope.launch { GetCodeCountdown(this@BindPhoneActivity).run() }
                }
            }


        }
        // Repeats the phone checks from the get-code handler, so a change to one set of rules has
        // to be copied to the other.
        binding.btn.setDebounceClick {
            if (binding.etPhone.text.isNullOrEmpty()) {
                (getString(R.string.activity_bind_phone_toast)).apply {
                    if (AppConfig.isToastEnabled() && isNotEmpty()) TextHelper.showToast(
                        R.layout.toast_tip_icon, Gravity.CENTER,
                        this
                    )
                }
                binding.etPhone.applyErrorStyle()
                binding.tvPhoneError.text =
                    getString(R.string.activity_bind_phone_toast)
                binding.tvPhoneError.visibility = View.VISIBLE

            } else {
                val phone = binding.etPhone.text.toString()
                if ("" == phone || !TextHelper.matchesPattern(
                        REGEX_MOBILE,
                        phone,
                        "p.matcher(phone)"
                    )
                ) {
                    (getString(R.string.activity_bind_phone_toast1)).apply {
                        if (AppConfig.isToastEnabled() && isNotEmpty()) TextHelper.showToast(
                            R.layout.toast_tip_icon, Gravity.CENTER,
                            this
                        )
                    }
                    binding.etPhone.applyErrorStyle()
                    binding.tvPhoneError.text =
                        getString(R.string.activity_bind_phone_toast1)
                    binding.tvPhoneError.visibility = View.VISIBLE
                } else{
                    // The code is only checked for being non-empty. Its length and format are left
                    // to the server call.
                    if (binding.etVerificationCode.text.isNullOrEmpty()) {
                        (getString(R.string.activity_bind_phone_toast2)).apply {
                            if (AppConfig.isToastEnabled() && isNotEmpty()) TextHelper.showToast(
                                R.layout.toast_tip_icon, Gravity.CENTER,
                                this
                            )
                        }
                        binding.etVerificationCode.applyErrorStyle()
                        binding.tvCodeError.text =
                            getString(R.string.activity_bind_phone_toast2)
                        binding.tvCodeError.visibility = View.VISIBLE
                    } else {

                        // The loading dialog is shown before the asynchronous account check
                        // starts, so it covers the wait for the LiveData result.
                        showLoadingDialog2()
                        // The number is read from the field again here rather than taken from the
                        // validated local.
                        CheckAccountExistCoroutine(viewModel, binding.etPhone.text.toString())
                            .launchLiveData()
                            .observe(this, BindPhoneConfirmObserver(this))
                    }
                }
            }

        }

    }


    /**
     * Each constant pairs a title and a subtitle string, both resolved in initData.
     */
    enum class UiMode(@StringRes val titleRes: Int, @StringRes val subtitle: Int) {
        Bind(R.string.activity_bind_phone_title, R.string.activity_bind_phone_subtitle),
        Change(R.string.activity_bind_phone_title1, R.string.activity_bind_phone_subtitle1),
    }

    companion object {

        /**
         * The extra holds the enum constant's name, not its ordinal, so reordering the constants
         * keeps existing intents valid.
         */
        private const val KEY_MODE = "UIMode"
        const val DEFAULT_MODE = 0

        // Mobile number: 11 digits, starting with 1 followed by 3-9
        private const val REGEX_MOBILE = "^1[3456789]\\d{9}$"

        @JvmStatic
        fun createIntent(context: Context, mode: UiMode): Intent {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra(KEY_MODE, mode.name)
            return intent
        }

        @JvmStatic
        fun BindPhoneActivity.bindPhone() {
            UpdateUserPhoneCoroutine(
                viewModel,
                binding.etPhone.text.toString(),
                binding.etVerificationCode.text.toString()
            ).launchLiveData()
                .observe(this, BindPhoneFinishObserver(this))
        }
    }
}
