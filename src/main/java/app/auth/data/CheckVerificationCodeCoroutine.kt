package app.auth.data

import app.main.module.feature.auth.type.PasswordUpdateType
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.user.authentication.AuthenticationViewModel

/**
 * 校验手机或邮箱验证码
 */
internal class CheckVerificationCodeCoroutine(private val viewModel: AuthenticationViewModel, private val account: String, private val code: String) {
    suspend fun execute(): HttpResult<*> {
        return with(viewModel) {
            // Chosen by passwordUpdateType, not accountType, so first-time and change flows share
            // one check per channel.
            when(passwordUpdateType) {
                PasswordUpdateType.PHONE_FIRST, PasswordUpdateType.PHONE_CHANGE -> repository.checkPhoneCode(account, code)
                PasswordUpdateType.EMAIL_FIRST, PasswordUpdateType.EMAIL_CHANGE -> repository.checkEmailCode(account, code)
                else -> HttpResult.error("验证码类型错误")
            }
        }
    }
}
