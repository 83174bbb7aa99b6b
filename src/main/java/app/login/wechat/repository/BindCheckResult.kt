package app.login.wechat.repository

/**
 * Holds the result of checking WeChat binding conflict.
 */
sealed class BindCheckResult {
    object Success : BindCheckResult()
    object NeedChangePassword : BindCheckResult()
    /**
     * Only a conflict carries data; weChatName is nullable and passed through unchanged.
     */
    data class AccountConflict(@JvmField val weChatName: String?) : BindCheckResult()
}
