/*
 * Callback that writes a given password into the password field and then starts validation and
 * login.
 */
package app.login.network

import com.norvivex.slm.ui.user.login.LoginActivity

class LoginPasswordSetter(private val loginActivity: LoginActivity) : (String) -> Unit {
    override fun invoke(newPassword: String) {
        loginActivity.binding.passwordEditText.setText(newPassword)
        // This runs after setText, so validation sees the new password.
        loginActivity.validateAndLogin(false)
    }
}
