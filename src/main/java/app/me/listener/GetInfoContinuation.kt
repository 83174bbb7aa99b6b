package app.me.listener

import com.norvivex.slm.bean.UserInfo
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.me.MeViewModel

class GetInfoContinuation(private val viewModel: MeViewModel) : suspend () -> HttpResult<UserInfo> {
    /**
     * Suspends until the user repository returns; the result is whatever getUserInfo returns.
     */
    override suspend fun invoke() = viewModel.userInfoHolder.getUserInfo()
}
