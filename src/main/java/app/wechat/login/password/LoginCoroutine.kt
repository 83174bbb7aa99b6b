/*
 * Passes checkFirst and the account and password field text to viewModel.passwordLogin, suspending
 * until it returns.
 */
package app.wechat.login.password

import com.norvivex.slm.ui.user.login.wechat.password.WeChatPasswordBindingAccountActivity

suspend fun WeChatPasswordBindingAccountActivity.LoginCoroutine(checkFirst: Boolean) {
    viewModel.passwordLogin(
        checkFirst,
        binding.etAccount.text.toString(),
        binding.etPassword.text.toString()
    )
}
