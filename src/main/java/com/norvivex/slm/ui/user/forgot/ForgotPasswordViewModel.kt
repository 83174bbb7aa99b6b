/*
 * Holds the forgot-password screen's account mode as LiveData that starts at PHONE, with an
 * injected account repository. The enum bundles the string resources each mode needs, and the
 * activity reads them.
 */
package com.norvivex.slm.ui.user.forgot

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.bindings.forgotpassword.DefaultAccountRepository
import com.norvivex.slm.R
import com.norvivex.slm.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
  val repository: DefaultAccountRepository) : BaseViewModel() {

  /**
   * Each constant carries four string resources: an input hint, the switch label, the "code sent"
   * message and the format-error text.
   */
  enum class AccountType(
    @StringRes val hint: Int,
    @StringRes val other: Int,
    @StringRes val send: Int,
    @StringRes val errorFormat: Int) {
    PHONE(
        R.string.activity_forgot_password_input_phone_number_hint,
        R.string.activity_forgot_password_switch_email,
        R.string.send_verification_code_to_phone,
        R.string.activity_set_password_error_phone_format
    ),
    EMAIL(
        R.string.activity_forgot_password_input_email_hint,
        R.string.activity_forgot_password_switch_phone,
        R.string.send_verification_code_to_email,
        R.string.activity_set_password_error_email_format
    );
  }

  /**
   * Starts as PHONE, so accountType has a value from creation, and the activity's non-null read
   * relies on this.
   */
  val mutableAccountType: MutableLiveData<AccountType> =
      MutableLiveData(AccountType.PHONE)
  /**
   * A read-only view of the same object as mutableAccountType, so writes to one show through the
   * other.
   */
  val accountType: LiveData<AccountType>
    get() = mutableAccountType
}
