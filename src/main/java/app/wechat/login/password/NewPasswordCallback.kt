/*
 * Receives a new password, puts it in the password field and starts the login through
 * launchWithLoading.
 */
package app.wechat.login.password

import app.common.kit.ext.launchWithLoading
import com.norvivex.slm.ui.user.login.wechat.password.WeChatPasswordBindingAccountActivity

class NewPasswordCallback(private val activity: WeChatPasswordBindingAccountActivity) : (String) -> Unit {
    override fun invoke(newPassword: String) {
        // This is set before the launch because LoginCoroutine reads the password back from this
        // field.
        activity.binding.etPassword.setText(newPassword)
        activity.activityScope.launchWithLoading(activity) {
            activity. LoginCoroutine(false)
        }
    }
}
