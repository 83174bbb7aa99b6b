/*
 * Coroutine body that submits a code login through the activity's view model, using the account
 * and third input fields.
 */
package app.login.network

import com.norvivex.slm.ui.user.login.LoginActivity
import kotlinx.coroutines.CoroutineScope

class CodeLoginCoroutine(private val loginActivity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both fields are read only when invoke runs, so the text current at that moment is sent.
        loginActivity.viewModel.codeLogin(
            true,
            "${loginActivity.binding.accountEditText.text}",
            "${loginActivity.binding.thirdEditText.text}"
        )
    }
}
