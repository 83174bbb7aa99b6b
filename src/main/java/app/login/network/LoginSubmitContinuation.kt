package app.login.network

import com.norvivex.slm.ui.user.login.LoginActivity

/**
 * Defines a suspend function callback for login submission.
 */
class LoginSubmitContinuation(
    private val activity: LoginActivity,
    private val code: String?
) {
    /**
     * Executes the login submission using the stored code.
     */
    suspend operator fun invoke() {
        // viewModel is read on each call, so the stored code goes to whichever view model the
        // activity holds at that moment.
        val model = activity.viewModel
        // Without a code (WeChat gave none, e.g. the user cancelled) there is nothing to log in with.
        model.wechatLogin(code ?: return)
    }
}
