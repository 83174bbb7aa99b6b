package app.login.network

import com.norvivex.slm.bean.WeChatLoginInfo

/**
 * Represents states of the WeChat login process.
 */
sealed class WeChatLoginState {
    object Idle: WeChatLoginState()
    object Unbound: WeChatLoginState()
    /**
     * Only this state carries data, and its login info may be null.
     */
    data class WeChatBindingAccount(val value: WeChatLoginInfo?) : WeChatLoginState()
}
