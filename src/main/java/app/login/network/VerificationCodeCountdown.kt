package app.login.network

import app.ext.getStringRes
import app.ext.startCountDown
import com.norvivex.slm.R
import com.norvivex.slm.ui.user.login.LoginActivity

class VerificationCodeCountdown(private val loginActivity: LoginActivity) {
    suspend operator fun invoke() {
        // 60 is the countdown length. The account text is read inside the block, when it runs.
        loginActivity.binding.tvGetVerificationCode.startCountDown(
            60,
            getStringRes(R.string.activity_login_get_verification_code)
        ) {
            loginActivity.viewModel.getLoginAuthCode(loginActivity.binding.accountEditText.text.toString())
        }
    }
}
