/*
 * Requests a verification code for the account by phone or email, chosen from the view model's
 * accountType.
 */
package app.auth.data

import com.norvivex.slm.ui.user.authentication.AuthenticationViewModel

/**
 * 发送手机或邮箱验证码
 */
internal class GetVerificationCodeCoroutine(private val viewModel: AuthenticationViewModel, private val account: String) {
    /**
     * Null or any non-PHONE type sends by email.
     */
    suspend fun execute() = when(viewModel.accountType.value) {
        AuthenticationViewModel.AccountType.PHONE -> viewModel.repository.getPhoneCode(account)
        else -> viewModel.repository.getEmailCode(account)
    }
}
