/*
 * Resets a UserInfo's WeChat name and bind flag, reversing what a successful bind stores.
 */
package com.norvivex.slm.ui.me.obveNex

import com.norvivex.slm.bean.UserInfo

object ClearWeChatBinding : (UserInfo) -> Unit {

    override fun invoke(userInfo: UserInfo) {
        userInfo.weChatName = null
        userInfo.weChatBind = false
    }

}
