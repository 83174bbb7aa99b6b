package OooO.OooOoO.OooO00o.o00000o0.OooOO0O.wechatbind

import com.norvivex.slm.ui.me.obveNex.ObveNexViewModel

/**
 * Passes the code to the repository unchanged and returns its result as is.
 */
suspend fun bindWeChatCoroutine(viewModel: ObveNexViewModel, code: String) =
    viewModel.repository.bindWeChat(code)
