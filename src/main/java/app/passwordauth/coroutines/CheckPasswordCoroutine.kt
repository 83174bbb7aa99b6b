/*
 * Packages a checkPassword(password) repository call as a suspend function object; the request
 * runs only when invoke() is called.
 */
package app.passwordauth.coroutines

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.me.obveNex.passwordAuthenticate.PasswordAuthenticateViewModel

class CheckPasswordCoroutine(
    private val model: PasswordAuthenticateViewModel,
    private val password: String
) : suspend () -> HttpResult<Boolean?> {
    override suspend fun invoke() = model.repository.checkPassword(password)
}
