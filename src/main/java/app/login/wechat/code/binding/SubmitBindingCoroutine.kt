/*
 * Suspending block that binds the typed account and verification code through the view model, then
 * dismisses loading once codeBind returns.
 */
package app.login.wechat.code.binding

import com.norvivex.slm.ui.user.login.wechat.code.WeChatCodeBindingAccountActivity
import kotlinx.coroutines.CoroutineScope

class SubmitBindingCoroutine(
    private val activity: WeChatCodeBindingAccountActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(activity) {
        //绑定用户
        viewModel.codeBind(binding.etAccount.text.toString(), binding.editTextVerificationCode.text.toString())

        //关闭加载框
        dismissLoading()
    }
}
