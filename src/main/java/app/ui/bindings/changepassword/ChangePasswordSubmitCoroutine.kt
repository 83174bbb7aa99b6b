/*
 * Sends a password reset built from the change-password dialog's inputs and handles its result.
 * The captcha, account and new password are read into locals before the flow is built. Every toast
 * here appears only in debug builds. Caught errors are toasted. A successful result toasts a
 * success string, hands the submitted password to onConfirm and dismisses the dialog. A failed
 * result toasts its msg.
 */
package app.ui.bindings.changepassword

import android.view.Gravity
import app.config.AppConfig
import app.ext.getErrorMessage
import app.ext.getStringRes
import app.ext.showToast
import com.norvivex.slm.R
import com.norvivex.slm.ui.user.changingOriginalPassword.ChangingOriginalPasswordDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineScope

class ChangePasswordSubmitCoroutine(private val dialog: ChangingOriginalPasswordDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 定义变量 - 获取修改原始密码的ViewModel
        val vm = dialog.viewModel
        // 定义变量 - 验证码
        val captcha = dialog.binding.etVerificationCode.text.toString()
        // 定义变量 - 账号
        val account = dialog.account
        // 定义变量 - 新密码
        val newPassword = dialog.binding.newPasswordEditText.text.toString()
        // 通过flow进行请求并捕获异常。
        flow {
            ResetPasswordCoroutine(account, vm, captcha, newPassword)(this)
        }.catch {
            // An empty error message produces no toast.
            it.getErrorMessage().takeIf { it.isNotEmpty() }
                ?.let { if (AppConfig.isDebug()) showToast(R.layout.toast_tip_icon, Gravity.CENTER, "$it") }
        }.collect {
            if (it.isSuccessful) {
                getStringRes(R.string.dialog_changing_original_password_toast5).takeIf { it.isNotEmpty() }
                    ?.let { if (AppConfig.isDebug()) showToast(R.layout.toast_tip_icon, Gravity.CENTER, "$it") }
                // 回调使用请求时提交的新密码
                dialog.onConfirm(newPassword)
                dialog.dismiss()
            } else {
                // A null or empty msg shows nothing, even in debug.
                it.msg?.takeIf { it.isNotEmpty() }
                    ?.let { if (AppConfig.isDebug()) showToast(R.layout.toast_tip_icon, Gravity.CENTER, "$it") }
            }
        }
    }
}
