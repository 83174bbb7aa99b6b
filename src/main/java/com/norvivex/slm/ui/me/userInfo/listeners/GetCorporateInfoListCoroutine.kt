/*
 * A suspending function object that, when invoked, fetches the corporate info list through the
 * view model's repository.
 */
package com.norvivex.slm.ui.me.userInfo.listeners

import com.norvivex.slm.ui.me.userInfo.UserInfoViewModel

class GetCorporateInfoListCoroutine(private val viewModel: UserInfoViewModel): suspend () -> Any? {

    override suspend operator fun invoke() = viewModel.repository.getCorporateInfoList()

}
