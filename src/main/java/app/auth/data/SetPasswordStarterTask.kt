/*
 * When run, opens the set-password screen with the view model's account, the account given to this
 * task, and the password-update type.
 */
package app.auth.data

import com.norvivex.slm.ui.user.authentication.AuthenticationActivity
import com.norvivex.slm.ui.user.upate.SetPasswordActivity

/**
 * 修改密码页面跳转Runnable
 */
internal class SetPasswordStarterTask(private val activity: AuthenticationActivity, private val account: String): Runnable {
    override fun run() {
        activity.startActivity(SetPasswordActivity.createIntent(activity, activity.viewModel.getAccount(), account, activity.viewModel.getPasswordUpdateType()))
    }
}
