package app.login.network

import app.ext.getStringRes
import app.util.createLoadingView
import app.util.launchWithLoading
import com.lxj.xpopup.core.BasePopupView
import com.norvivex.slm.R
import com.norvivex.slm.ui.user.login.LoginActivity

class LoginLoadingLambda(private val loginActivity: LoginActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // Each call makes a new loading view and hands it to launchWithLoading for this launch.
        val loadingView: BasePopupView = createLoadingView(loginActivity, getStringRes(R.string.loading_login))

        // 其余参数使用默认值
        loginActivity.scope.launchWithLoading(loginActivity, loadingView) {
            LoginSubmitContinuation(loginActivity, it)()
        }
    }
}
