/*
 * Coroutine body that starts a countdown of 60 on the get-code view, passing the get-code string
 * and a request for a login auth code.
 */
package app.login.network

import app.ext.getStringRes
import app.ext.startCountDown
import com.norvivex.slm.R
import com.norvivex.slm.ui.user.login.LoginActivity
import kotlinx.coroutines.CoroutineScope

class VerificationCodeCountdown(private val loginActivity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loginActivity.binding.tvGetVerificationCode.startCountDown(
            60,
            getStringRes(R.string.activity_login_get_verification_code)
        ) {
            // The account text is read when this lambda runs, not when the countdown is set up.
            loginActivity.viewModel.getLoginAuthCode(loginActivity.binding.accountEditText.text.toString())
        }
    }
}
