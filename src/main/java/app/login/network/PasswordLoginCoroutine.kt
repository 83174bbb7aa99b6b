/*
 * Coroutine body that submits a password login through the view model, with the check flag fixed
 * when the object is built.
 */
package app.login.network

import com.norvivex.slm.ui.user.login.LoginActivity
import kotlinx.coroutines.CoroutineScope

class PasswordLoginCoroutine(
    private val loginActivity: LoginActivity,
    private val checkFirst: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The account and password text are read only when invoke runs.
        loginActivity.viewModel.passwordLogin(
            checkFirst,
            "${loginActivity.binding.accountEditText.text}",
            "${loginActivity.binding.passwordEditText.text}"
        )
    }
}
