package app.passwordauth.coroutines

import com.norvivex.slm.ui.me.obveNex.passwordAuthenticate.PasswordAuthenticateViewModel

class CheckPasswordCoroutine(
    private val model: PasswordAuthenticateViewModel,
    private val password: String
) {
    /**
     * The password is never null here, although checkPassword also accepts null.
     */
    suspend operator fun invoke() = model.requestHolder.checkPassword(password)
}
