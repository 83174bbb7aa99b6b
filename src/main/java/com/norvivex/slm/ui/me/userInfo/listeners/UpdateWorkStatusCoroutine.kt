package com.norvivex.slm.ui.me.userInfo.listeners

import com.norvivex.slm.ui.me.userInfo.UserInfoViewModel

class UpdateWorkStatusCoroutine(private val viewModelId: UserInfoViewModel,
                                private val workStatusId: Int): suspend () -> Any? {

    /**
     * Delegates to the view model's resultHolder with the status fixed at construction.
     */
    override suspend operator fun invoke() = viewModelId.resultHolder.updateWorkStatus(workStatusId)

}
