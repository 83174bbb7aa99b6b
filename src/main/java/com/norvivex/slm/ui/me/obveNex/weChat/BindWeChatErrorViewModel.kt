package com.norvivex.slm.ui.me.obveNex.weChat

import core.app.main.user.session.UserManager
import core.app.main.ui.me.account.wechat.BindWeChatRepository
import com.norvivex.slm.bean.UserInfo
import com.norvivex.slm.common.base.BaseViewModel

class BindWeChatErrorViewModel : BaseViewModel() {
    val loadState = BindWeChatRepository()
    /**
     * This is read once, when the view model is created, and may be null. Later session changes
     * are not seen here.
     */
    val userInfo: UserInfo? = UserManager.instance.getUserInfo()
}
