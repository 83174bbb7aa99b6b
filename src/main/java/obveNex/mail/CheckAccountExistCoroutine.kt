/*
 * Wraps the account-existence check as a suspend function object, so the view model's captcha
 * repository is queried only when it is invoked.
 */
package obveNex.mail

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.me.obveNex.mail.BindMailViewModel

class CheckAccountExistCoroutine(
    private val viewModel: BindMailViewModel,
    private val account: String,
) : suspend () -> HttpResult<Boolean> {
    override suspend fun invoke() =
        viewModel.captchaRepository.checkAccountExist(account)
}
