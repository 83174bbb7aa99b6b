/*
 * Coroutine body that starts a countdown of 60 on the dialog's get-code text view, using the
 * dialog's get-code string, and asks for an auth code for the dialog's account.
 */
package app.ui.bindings.changepassword

import app.ext.getStringRes
import app.ext.startCountDown
import com.norvivex.slm.R
import com.norvivex.slm.ui.user.changingOriginalPassword.ChangingOriginalPasswordDialog
import kotlinx.coroutines.CoroutineScope

class GetCodeCountdownCoroutine(
    private val dialog: ChangingOriginalPasswordDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.binding.tvGetVerificationCode.startCountDown(
            60,
            getStringRes(R.string.dialog_changing_original_password_get_code)
        ) {
            // This block is handed to startCountDown, which decides when it runs, and getAuthCode
            // then picks email or phone from the account's format.
            dialog.viewModel.getAuthCode(dialog.account)
        }
    }
}
