/*
 * Delegates WeChat binding with the given code to the view model's repository.
 */
package com.norvivex.slm.ui.me.obveNex


suspend fun bindWeChatCoroutine(viewModel: ObveNexViewModel, code: String) =
    viewModel.repository.bindWeChat(code)
