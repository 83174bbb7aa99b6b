package com.norvivex.slm.ui.user.forgot

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.mitara.base.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ext.toLiveData
import app.ui.bindings.forgotpassword.ForgotPasswordGetCodeCoroutine
import app.ui.bindings.forgotpassword.ForgotPasswordStateObserver
import app.ext.showToast
import app.verification.VerificationType
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.databinding.ActivityForgotPasswordBinding
import com.norvivex.slm.ui.user.verification.VerificationCodeActivity

@AndroidEntryPoint(BaseActivity::class)
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {
  companion object {
    const val initialValue = 0
  }

  private val viewModel: ForgotPasswordViewModel by viewModels()
  override fun getLayoutResId(): Int = R.layout.activity_forgot_password
  lateinit var binding: ActivityForgotPasswordBinding

  override fun initData(savedInstanceState: Bundle?) {
    ActivityForgotPasswordBinding.bind(bindingRootView).also {
      binding = it
      showTitle(getString(R.string.activity_forget_password))
      viewModel.accountType.observe(this,
          ForgotPasswordStateObserver(this))
      // The account type is read once per tap. It starts as PHONE, so the non-null assertion
      // holds, and the error toast and the observer use the type the input was checked against.
      it.btnNext.setOnClickListener { _ ->
        val accountType = viewModel.accountType.value!!
        val account = it.etAccount.text.toString()
        // An empty field shows its own hint as the message. Whitespace-only input passes here but
        // fails both patterns below.
        if (account.isEmpty()) {
          it.etAccount.hint.showToast()
        } else {
          val valid = when (viewModel.mutableAccountType.value) {
            ForgotPasswordViewModel.AccountType.EMAIL -> {
              account != "" && Regex("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$"
                  ).matches(account)
            }
            ForgotPasswordViewModel.AccountType.PHONE -> {
              // Eleven digits starting with 1 and then 3 to 9, e.g. "13812345678".
              account != "" && Regex("^1[3456789]\\d{9}$").matches(account)
            }
            // Needed because the LiveData value type is nullable.
            null -> false
          }
          if (valid) {
            showLoadingPopup()
            // Requests a verification code for the account
            toLiveData<Any> { ForgotPasswordGetCodeCoroutine(viewModel, account)() }.observe(this,
                SendCodeObserver(this, accountType, it))
          } else {
            getString(accountType.errorFormat).showToast()
          }
        }
      }
      it.tvSwitchPhoneOrEmail.setOnClickListener { _ ->
        val viewModel = this.viewModel
        if (viewModel.mutableAccountType.value == ForgotPasswordViewModel.AccountType.PHONE) {
          viewModel.mutableAccountType.value = ForgotPasswordViewModel.AccountType.EMAIL
        } else {
          viewModel.mutableAccountType.value = ForgotPasswordViewModel.AccountType.PHONE
        }
      }
    }
  }

  class SendCodeObserver(
    private val activity: ForgotPasswordActivity,
    private val accountType: ForgotPasswordViewModel.AccountType,
    private val binding: ActivityForgotPasswordBinding
  ) : Observer<Any> {
    override fun onChanged(it: Any) {
      it as HttpResult<*>
      // Runs before the branch so the loading shown on tap is cleared on success and failure
      // alike.
      activity.dismissLoading()
      if (it.isSuccessful) {
        val activity = activity
        val title = activity.getString(R.string.activity_set_password)
        val hint = activity.getString(accountType.send)
        val account = binding.etAccount.text.toString().trim()
        val verificationType = if (accountType == ForgotPasswordViewModel.AccountType.PHONE) {
          VerificationType.FORGOT_PASSWORD_PHONE
        } else {
          VerificationType.FORGOT_PASSWORD_EMAIL
        }
        Intent(activity, VerificationCodeActivity::class.java).putExtra("title", title)
            .putExtra("hint", hint)
            .putExtra("account", account)
            .putExtra("type", verificationType)
            .let { activity.startActivity(it) }
      } else {
        it.msg.showToast()
      }
    }
  }
}
