/*
 * Requests a verification code: both phone types go to the repository's phone request and both
 * email types go to its email request. The result of that call is returned.
 */
package app.verification

import com.norvivex.slm.ui.user.verification.VerificationCodeViewModel

/**
 * Description: 获取验证码
 *
 */
suspend fun VerificationCodeViewModel.getVerificationCode(
    type: VerificationType,
    account: String
) = when (type) {
    VerificationType.FORGOT_PASSWORD_PHONE,
    VerificationType.UPDATE_PASSWORD_PHONE -> {
        repository.getPhoneCode(account)
    }

    VerificationType.FORGOT_PASSWORD_EMAIL,
    VerificationType.UPDATE_PASSWORD_EMAIL -> {
        repository.getEmailCode(account)
    }
}
