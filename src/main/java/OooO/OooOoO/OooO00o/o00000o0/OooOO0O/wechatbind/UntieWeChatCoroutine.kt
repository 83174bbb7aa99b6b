package OooO.OooOoO.OooO00o.o00000o0.OooOO0O.wechatbind

import com.norvivex.slm.ui.me.obveNex.ObveNexViewModel

/**
 * Returns the repository's result unchanged, so the caller handles success and failure.
 */
suspend fun untieWeChatCoroutine(viewModel: ObveNexViewModel) =
    viewModel.repository.untieWeChat()
