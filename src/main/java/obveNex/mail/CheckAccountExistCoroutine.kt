package obveNex.mail

import com.norvivex.slm.ui.me.obveNex.mail.BindMailViewModel

/**
 * Delegates to captchaRepository and returns its result unchanged to the caller.
 */
suspend fun checkAccountExistCoroutine(viewModel: BindMailViewModel, account: String) =
    viewModel.captchaRepository.checkAccountExist(account)
