/*
 * Holds the repository that UserInfoActivity uses for its requests.
 */
package com.norvivex.slm.ui.me.userInfo

import com.norvivex.slm.ui.me.userInfo.listeners.UserInfoRepository
import com.norvivex.slm.common.base.BaseViewModel

class UserInfoViewModel : BaseViewModel() {

    val repository = UserInfoRepository()

}
