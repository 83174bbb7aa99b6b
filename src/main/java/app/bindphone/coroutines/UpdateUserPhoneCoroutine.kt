/*
 * Packages an updateUserPhone(phone, captcha) repository call as a suspend function object;
 * nothing is sent until invoke() runs.
 */
package app.bindphone.coroutines

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.me.obveNex.phone.BindPhoneViewModel

class UpdateUserPhoneCoroutine(
    private val model: BindPhoneViewModel,
    private val phone: String,
    private val captcha: String
) : suspend () -> HttpResult<Any?> {
    override suspend fun invoke() = model.repository.updateUserPhone(phone, captcha)
}
