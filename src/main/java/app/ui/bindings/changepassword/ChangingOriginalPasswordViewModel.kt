/*
 * Requests a verification code for an account, sending it to email when the account fits an email
 * pattern and to phone otherwise, and returns the repository's unwrapped result.
 */
package app.ui.bindings.changepassword

import app.base.AppBaseConfig
import app.ext.unwrapResult
import java.util.regex.Pattern

class ChangingOriginalPasswordViewModel : AppBaseConfig() {

    val repository = ChangingOriginalPasswordRepository()

    suspend fun getAuthCode(account: String?): Any? {
        val p: Pattern = Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$")
        // A null, empty or non-matching account such as "12345" goes to the phone request, which
        // receives the account unchanged.
        return if (account != null && account != "" && p.matcher(account).matches()) {
            repository.getEmailAuthCode(account).unwrapResult()
        } else {
            repository.getPhoneAuthCode(account).unwrapResult()
        }
    }

}
