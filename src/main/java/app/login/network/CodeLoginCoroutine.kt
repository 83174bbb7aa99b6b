package app.login.network

import com.norvivex.slm.ui.user.login.LoginActivity

class CodeLoginCoroutine(private val loginActivity: LoginActivity) {
    suspend operator fun invoke() {
        // Always passes true, while PasswordLoginCoroutine takes this flag from its caller.
        loginActivity.viewModel.codeLogin(
            true,
            "${loginActivity.binding.accountEditText.text}",
            "${loginActivity.binding.thirdEditText.text}"
        )
    }
}
