/*
 * A subclass of WeChatLoginRepository that adds no members of its own.
 */
package app.ui.bindwechat.error.listeners

import app.login.wechat.repository.WeChatLoginRepository

class WeChatBindCoroutineHost : WeChatLoginRepository()
