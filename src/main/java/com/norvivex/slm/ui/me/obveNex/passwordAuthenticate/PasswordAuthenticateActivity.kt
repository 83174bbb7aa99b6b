/*
 * Shows a password-entry screen whose toolbar title comes from the UiType named in the intent. It
 * checks the typed password locally before handing it to CheckPasswordCoroutine. initData binds
 * the view, stores the type in the view model and wires the visibility checkbox and the debounced
 * submit button. An empty or malformed password stops before any request. A valid one opens a
 * loading dialog and sends the check's result to PasswordAuthenticateResultObserver as LiveData
 * tied to this activity's lifecycle.
 */
package com.norvivex.slm.ui.me.obveNex.passwordAuthenticate

import android.os.Bundle
import android.view.Gravity
import androidx.activity.viewModels
import androidx.annotation.StringRes
import app.ext.toLiveData as asLiveData
import app.config.AppConfig
import app.ktx.core.view.setDebounceClick
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityPasswordAuthenticateBinding
import com.mitara.base.activity.BaseActivity
import app.support.outline.text.TextHelper
import app.passwordauth.coroutines.CheckPasswordCoroutine
import app.passwordauth.coroutines.PasswordAuthenticateResultObserver
import app.passwordauth.coroutines.PasswordVisibilityListener

class PasswordAuthenticateActivity : BaseActivity() {

    lateinit var binding: ActivityPasswordAuthenticateBinding

    val viewModel by viewModels<PasswordAuthenticateViewModel>()

    override fun getLayoutResId(): Int = R.layout.activity_password_authenticate

    /**
     * Each constant carries the string resource used as the toolbar title. The intent's "UIType"
     * extra must match a constant name exactly.
     */
    enum class UiType(@StringRes private val titleRes: Int) {
        BindPhone(R.string.activity_password_authenticate_type_bind_phone),
        ChangePhone(R.string.activity_password_authenticate_type_change_phone),
        BindMail(R.string.activity_password_authenticate_type_bind_mail),
        ChangeMail(R.string.activity_password_authenticate_type_change_mail);

        fun getTitleRes() = titleRes
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The binding must exist before the handlers below read etPassword, btn and
        // cbPasswordVisibility.
        binding = ActivityPasswordAuthenticateBinding.bind(bindingRootView)
        // A missing extra falls back to BindMail. An extra naming no constant makes valueOf throw
        // IllegalArgumentException. Either way this replaces the view model's BindPhone default.
        viewModel.uiType =
            UiType.valueOf(intent.getStringExtra("UIType") ?: UiType.BindMail.name)

        val title = getString(viewModel.uiType.getTitleRes())
        setToolbarVisible(true)
        this.toolbarTitle?.text = title

        binding.cbPasswordVisibility.setOnCheckedChangeListener(PasswordVisibilityListener(this))
        binding.btn.setDebounceClick {
            val password = binding.etPassword.text
            // Null or empty text only produces a hint toast, and only when AppConfig.isDebug() is
            // true.
            if (password.isNullOrEmpty()) {
                val string = this@PasswordAuthenticateActivity
                    .getString(R.string.activity_password_authenticate_toast)
                if (AppConfig.isDebug() && string.isNotEmpty()) TextHelper.showToast(
                    R.layout.toast_tip_icon,
                    Gravity.CENTER,
                    string
                )
            } else {
                // 8-20 characters from digits, letters and the listed symbols, not made of only one of these groups
                if (!Regex(
                        "(?!(^(\\d+|[a-zA-Z]+|[~!#$%*\\\\()@,.?/^':;-]+)$))^[0-9a-zA-Z~!#\$%*()@,.\\\\?/^':;-]{8,20}$"
                    ).matches(binding.etPassword.text.toString())
                ) {
                    // For example, "abcdefgh" (letters only) or "ab1" (too short) lands here,
                    // while "abc12345" passes.
                    val string = this@PasswordAuthenticateActivity
                        .getString(R.string.activity_password_authenticate_toast1)
                    if (AppConfig.isDebug() && string.isNotEmpty()) TextHelper.showToast(
                        R.layout.toast_tip_icon,
                        Gravity.CENTER,
                        string
                    )
                    // Returning here skips the loading dialog and the check.
                    return@setDebounceClick
                }

                showLoadingDialog2()
                // The check receives the view model and the raw text. Observing with this activity
                // as owner stops updates once it is destroyed.
                CheckPasswordCoroutine(
                    viewModel,
                    binding.etPassword.text.toString()
                ).asLiveData().observe(
                    this,
                    PasswordAuthenticateResultObserver(this)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
