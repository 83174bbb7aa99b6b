/*
 * Asks the view model's repository to unbind WeChat, suspending until it returns.
 */
package com.norvivex.slm.ui.me.obveNex


suspend fun untieWeChatCoroutine(viewModel: ObveNexViewModel) =
    viewModel.repository.untieWeChat()
