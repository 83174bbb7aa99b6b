package app.login.wechat.repository

/**
 * Holds the result of checking WeChat binding conflict.
 */
sealed class BindCheckResult {
    object Clear : BindCheckResult()
    object NoConflict : BindCheckResult()
    /**
     * Only a conflict carries data; weChatName is nullable and passed through unchanged.
     */
    data class Conflict(val weChatName: String?) : BindCheckResult()
}
