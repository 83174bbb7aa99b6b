/*
 * Holds the WeChat login repository and the stored user info, read once at creation and possibly
 * null.
 */
package com.norvivex.slm.ui.me.obveNex.weChat

import app.login.wechat.repository.WeChatLoginRepository
import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.bean.UserInfo
import com.norvivex.slm.common.base.BaseViewModel

class BindWeChatErrorViewModel : BaseViewModel() {
    val repository = WeChatLoginRepository()
    val userInfo: UserInfo? = UserInfoStore.instance.getUserInfo()
}
