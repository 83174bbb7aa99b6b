package obveNex.mail

import com.norvivex.slm.ui.me.obveNex.mail.BindMailViewModel

class CheckAccountExistCoroutine(
    private val viewModel: BindMailViewModel,
    private val account: String,
) {
    /**
     * Delegates to captchaRepository and returns its result unchanged to the caller.
     */
    suspend operator fun invoke() =
        viewModel.captchaRepository.checkAccountExist(account)
}
