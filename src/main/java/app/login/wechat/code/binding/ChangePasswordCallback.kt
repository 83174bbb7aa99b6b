/*
 * Callback given a new password: shows the loading popup, then on the activity's scope logs in
 * with the typed account and that password and dismisses loading.
 */
package app.login.wechat.code.binding

import com.norvivex.slm.ui.user.login.wechat.code.WeChatCodeBindingAccountActivity
import kotlinx.coroutines.launch

class ChangePasswordCallback(private val activity:WeChatCodeBindingAccountActivity) : (String) -> Unit{
    override fun invoke(newPassword: String) {
        activity.showLoadingPopup()
        activity.scope.launch(activity.handler) {

            activity.viewModel.passwordLogin(activity.binding.etAccount.text.toString(), newPassword)

            //关闭加载框
            activity.dismissLoading()
        }
    }
}
