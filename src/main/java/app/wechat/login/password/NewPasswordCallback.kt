package app.wechat.login.password

import com.norvivex.slm.ui.user.login.wechat.password.WeChatPasswordBindingAccountActivity

class NewPasswordCallback(private val activity: WeChatPasswordBindingAccountActivity) : (String) -> Unit {
    override fun invoke(newPassword: String) {
        activity.binding.accountEditText.setText(newPassword)
        // The field is set before launching because the login reads its text only when the
        // coroutine runs.
        activity.launchWithLoading {
            activity. LoginCoroutine(false)
        }
    }
}
