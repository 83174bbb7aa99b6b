package app.login.network

import app.ext.countdown
import app.ext.stringOf
import com.norvivex.slm.R
import com.norvivex.slm.ui.user.login.LoginActivity

class VerificationCodeCountdown(private val loginActivity: LoginActivity) {
    suspend operator fun invoke() {
        // 60 is the countdown length. The account text is read inside the block, when it runs.
        loginActivity.binding.tvGetVerificationCode.countdown(
            60,
            stringOf(R.string.activity_login_get_verification_code)
        ) {
            loginActivity.viewModel.getLoginAuthCode(loginActivity.binding.accountEditText.text.toString())
        }
    }
}
