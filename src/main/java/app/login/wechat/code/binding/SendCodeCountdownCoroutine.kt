/*
 * Suspending block that calls startCountDown on the get-code view with 60 and the get-code label,
 * handing it a lambda that requests a login auth code.
 */
package app.login.wechat.code.binding

import app.ext.getStringRes
import app.ext.startCountDown
import com.norvivex.slm.R
import com.norvivex.slm.ui.user.login.wechat.code.WeChatCodeBindingAccountActivity
import kotlinx.coroutines.CoroutineScope

class SendCodeCountdownCoroutine(
    private val activity: WeChatCodeBindingAccountActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(activity) {
        binding.tvGetVerificationCode.startCountDown(60, getStringRes(R.string.activity_login_get_verification_code)) {
            // The account text is read when this lambda runs.
            viewModel.getLoginAuthCode(binding.etAccount.text.toString())
        }
    }
}
