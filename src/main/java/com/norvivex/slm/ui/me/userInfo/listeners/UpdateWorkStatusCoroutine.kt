package com.norvivex.slm.ui.me.userInfo.listeners

import com.norvivex.slm.ui.me.userInfo.UserInfoViewModel

class UpdateWorkStatusCoroutine(private val viewModel: UserInfoViewModel,
                                private val workStatus: Int): suspend () -> Any? {

    /**
     * Delegates to the view model's repository with the status fixed at construction.
     */
    override suspend operator fun invoke() = viewModel.repository.updateWorkStatus(workStatus)

}
