/*
 * A callback that writes the work status given at construction onto a UserInfo.
 */
package com.norvivex.slm.ui.me.userInfo.listeners

import com.norvivex.slm.bean.UserInfo

class SetWorkStatusAction(private val workStatus: Int): (UserInfo) -> Unit {

    override fun invoke(it: UserInfo) {

        it.workStatus = workStatus

    }
}
