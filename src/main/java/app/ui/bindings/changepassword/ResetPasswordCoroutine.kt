/*
 * Resets a password and emits the one HttpResult into a flow collector, using the email endpoint
 * when the account fits an email pattern and the phone endpoint otherwise.
 */
package app.ui.bindings.changepassword

import com.norvivex.slm.bean.vo.HttpResult
import kotlinx.coroutines.flow.FlowCollector
import java.util.regex.Pattern

class ResetPasswordCoroutine(
    private val account: String?,
    private val viewModel: ChangingOriginalPasswordViewModel,
    private val captcha: String?,
    private val password: String?
) {

    suspend operator fun invoke(collector: FlowCollector<HttpResult<Any?>>) {
        val p: Pattern = Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$")
        val resultFlow: HttpResult<Any?> = if (account != null && account != "" && p.matcher(account).matches()) {
            viewModel.repository.emailResetPassword(captcha, account, password)

        } else {
            viewModel.repository.phoneResetPassword(captcha, account, password)
        }
        // Each call emits exactly one value, and the captcha and password are passed on as
        // received.
        collector.emit(resultFlow)
    }
}
