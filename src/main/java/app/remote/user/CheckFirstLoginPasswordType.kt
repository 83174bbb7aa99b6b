/*
 * Captures HttpResult<Boolean> as a runtime type for parsing checkFirstLoginPassword responses.
 */
package app.remote.user

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

class CheckFirstLoginPasswordType: TypeToken<HttpResult<Boolean>>()
