/*
 * Passes the account and password field text to viewModel.passwordBind, suspending the caller
 * until it returns.
 */
package app.wechat.login.password

import com.norvivex.slm.ui.user.login.wechat.password.WeChatPasswordBindingAccountActivity

suspend fun WeChatPasswordBindingAccountActivity.BindAndLoginCoroutine() {
    viewModel.passwordBind(
        binding.etAccount.text.toString(),
        binding.etPassword.text.toString()
    )
}
