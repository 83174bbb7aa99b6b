/*
 * Starts a 60-step countdown on the get-code view with its label string, and requests a captcha
 * for the mail field's current text.
 */
package obveNex.mail

import app.ext.getStringRes
import app.ext.startCountDown

import com.norvivex.slm.R
import com.norvivex.slm.ui.me.obveNex.mail.BindMailActivity

suspend fun bindMailVerificationCoroutine(activity: BindMailActivity) {
    activity.binding.tvGetVerificationCode.startCountDown(60, getStringRes(R.string.activity_bind_mail_get_verification_code)) {
        activity.viewModel.getCaptcha(activity.binding.etMail.text.toString())
    }
}
