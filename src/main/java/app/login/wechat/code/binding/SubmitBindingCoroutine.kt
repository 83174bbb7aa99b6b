package app.login.wechat.code.binding

import com.norvivex.slm.ui.user.login.wechat.code.WeChatCodeBindingAccountActivity

/**
 * Loading closes only after the bind returns; a thrown error skips it.
 */
suspend fun WeChatCodeBindingAccountActivity.submitBinding() {
    //绑定用户
    viewModel.codeBind(binding.accountText.text.toString(), binding.codeText.text.toString())

    //关闭加载框
    dismissLoading()
}
