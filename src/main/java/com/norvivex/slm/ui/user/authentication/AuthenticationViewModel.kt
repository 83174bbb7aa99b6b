/*
 * Holds the account type chosen on the authentication screen and turns it into the values the
 * screen and its requests use. accountType starts as PHONE and is written by the activity.
 * getAccount() reads the phone number or e-mail from UserInfoStore for that type.
 * getPasswordUpdateType() maps the same type to a VerificationType. The enum pairs each type with
 * the label for switching to the other one.
 */
package com.norvivex.slm.ui.user.authentication

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.data.AuthenticationApiImpl
import app.lowcode.cache.UserInfoStore
import app.verification.VerificationType
import com.norvivex.slm.R
import com.norvivex.slm.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AuthenticationViewModel @Inject constructor(val repository: AuthenticationApiImpl) : BaseViewModel() {
    val accountType = MutableLiveData(AccountType.PHONE)
    /**
     * Read-only view of the same object as accountType, for observers outside the view model.
     */
    val accountTypeLiveData: LiveData<AccountType> = accountType

    /**
     * Returns "" instead of null when there is no stored user, when the chosen field is null, or
     * when the type is unset. Callers use isEmpty() to detect a missing account.
     */
    fun getAccount(): String {
        when (accountType.value) {
            AccountType.PHONE -> {
                UserInfoStore.instance.getUserInfo()?.phoneNum?.let { return it }
            }
            AccountType.EMAIL -> {
                UserInfoStore.instance.getUserInfo()?.email?.let { return it }
            }
            else -> {
                return ""
            }
        }
        return ""
    }

    /**
     * Any value other than EMAIL, including null, gives the phone variant.
     */
    fun getPasswordUpdateType(): VerificationType {
        return if (accountType.value == AccountType.EMAIL) {
            VerificationType.UPDATE_PASSWORD_EMAIL
        } else {
            VerificationType.UPDATE_PASSWORD_PHONE
        }
    }

    /**
     * Each constant holds the string resource of the label that switches away from it, so PHONE
     * carries the "switch to e-mail" text.
     */
    enum class AccountType(@StringRes private val other: Int) {
        PHONE(R.string.activity_forgot_password_switch_email),
        EMAIL(R.string.activity_forgot_password_switch_phone);

        public fun getOther() = other
    }
}
