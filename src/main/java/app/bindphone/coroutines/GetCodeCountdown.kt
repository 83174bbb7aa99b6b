/*
 * Starts a 60-second countdown on the bind-phone screen's get-code text view and asks the view
 * model for a captcha.
 */
package app.bindphone.coroutines

import app.ext.getStringRes
import app.ext.startCountDown
import com.norvivex.slm.R
import com.norvivex.slm.ui.me.obveNex.phone.BindPhoneActivity

/**
 * 获取验证码的倒计时
 */
class GetCodeCountdown(
    private val activity: BindPhoneActivity,
) {

    internal suspend fun run() {
        activity.binding.tvGetVerificationCode.startCountDown(
            seconds = 60,
            finishText = getStringRes(R.string.activity_bind_phone_get_verification_code),
            block = {
                activity.viewModel.getCaptcha(activity.binding.phoneInput.text.toString())
            },
        )

    }

}
