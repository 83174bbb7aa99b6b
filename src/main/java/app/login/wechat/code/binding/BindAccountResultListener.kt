/*
 * Reacts to a returned activity result by repeating the code login, passing true plus the typed
 * account and verification code, on the activity's scope, then dismissing loading.
 */
package app.login.wechat.code.binding

import android.content.Intent
import com.norvivex.slm.ui.user.login.wechat.code.WeChatCodeBindingAccountActivity
import com.mitara.base.dialog.ActivityForResultDialog
import kotlinx.coroutines.launch

class BindAccountResultListener(private val activity:WeChatCodeBindingAccountActivity) : ActivityForResultDialog.ResultCallback {
    override fun onResult(intent: Intent?) {
        // A null intent skips the login, and loading is not dismissed here.
        if (intent != null) {
            activity.scope.launch(activity.handler) {

                activity.viewModel.codeLogin(true, activity.binding.etAccount.text.toString(), activity.binding.editTextVerificationCode.text.toString())

                //关闭加载框
                activity.dismissLoading()
            }
        }
    }
}
