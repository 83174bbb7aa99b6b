/*
 * Holds a view model, an address and a captcha; when invoked, it runs updateUserEmail with them
 * through the model's captchaRepository and returns that HttpResult.
 */
package obveNex.mail

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.me.obveNex.mail.BindMailViewModel

class UpdateUserEmailLambda(
    private val model: BindMailViewModel,
    private val email: String,
    private val captcha: String,
) {
    suspend operator fun invoke(): HttpResult<Any?> {
        return model.captchaRepository.updateUserEmail(email, captcha)
    }
}
