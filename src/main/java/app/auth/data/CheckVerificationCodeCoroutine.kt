/*
 * Checks a phone or email verification code against the server through the view model's
 * repository. It runs inside the view model's scope, and the view model's password-update type
 * decides which channel is checked.
 */
package app.auth.data

import app.verification.VerificationType
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.user.authentication.AuthenticationViewModel

/**
 * 校验手机或邮箱验证码
 */
internal class CheckVerificationCodeCoroutine(private val viewModel: AuthenticationViewModel, private val account: String, private val code: String) {
    suspend fun execute(): HttpResult<Any> {
        return with(viewModel) {
            // Chosen by getPasswordUpdateType(), not accountType, so first-time and change flows share
            // one check per channel.
            when(getPasswordUpdateType()) {
                // Forgot and update types for the same channel share one repository call. Any
                // other type returns an error result with no network call.
                VerificationType.FORGOT_PASSWORD_PHONE, VerificationType.UPDATE_PASSWORD_PHONE -> repository.checkPhoneCode(account, code)
                VerificationType.FORGOT_PASSWORD_EMAIL, VerificationType.UPDATE_PASSWORD_EMAIL -> repository.checkEmailCode(account, code)
                else -> HttpResult.error("验证码类型错误")
            }
        }
    }
}
