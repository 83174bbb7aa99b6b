/*
 * Requests a forgot-password verification code, choosing email or phone from the view model's
 * current account type rather than from the account string.
 */
package app.ui.bindings.forgotpassword

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.user.forgot.ForgotPasswordViewModel

class ForgotPasswordGetCodeCoroutine(
    private val model: ForgotPasswordViewModel,
    private val account: String
) {

    suspend operator fun invoke(): HttpResult<Any> {
        // Any account type other than EMAIL takes the phone request.
        return if (model.mutableAccountType.value == ForgotPasswordViewModel.AccountType.EMAIL) {
            model.repository.getEmailCode(account)
        } else {
            model.repository.getPhoneCode(account)
        }
    }
}
