/*
 * Checks an account's verification code through the view model's repository, choosing the check by
 * type, and stores the outcome in mutableResult.
 */
package app.verification

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.user.verification.VerificationCodeViewModel

/**
 * Description: 校验验证码
 *
 */
suspend fun VerificationCodeViewModel.checkVerificationCode(
    account: String,
    code: String,
    type: VerificationType
) {
    mutableResult.value = when (type) {
        VerificationType.FORGOT_PASSWORD_PHONE -> {
            repository.checkPhoneCode(account, code)
        }

        VerificationType.FORGOT_PASSWORD_EMAIL -> {
            repository.checkEmailCode(account, code)
        }

        else -> {
            // Both update-password types land here and get an error result without any repository
            // call.
            HttpResult.error("验证码类型错误")
        }
    }
}
