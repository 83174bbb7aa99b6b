/*
 * Wraps an account-existence check as a no-argument suspend function that delegates to the view
 * model's repository.
 */
package app.bindphone.coroutines

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.me.obveNex.phone.BindPhoneViewModel

class CheckAccountExistCoroutine(
    private val viewModel: BindPhoneViewModel,
    private val account: String,
) : suspend () -> HttpResult<Boolean> {

    override suspend fun invoke(): HttpResult<Boolean> {
        return viewModel.repository.checkAccountExist(account)
    }

}
