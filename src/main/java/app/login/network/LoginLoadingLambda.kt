package app.login.network

import com.norvivex.slm.ui.user.login.LoginActivity

class LoginLoadingLambda(private val loginActivity: LoginActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // launchLogin shows a new login loading view for this launch and reports a failure.
        loginActivity.launchLogin {
            LoginSubmitContinuation(loginActivity, it)()
        }
    }
}
