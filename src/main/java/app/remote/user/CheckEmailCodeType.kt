/*
 * Captures HttpResult<Any> as a runtime type for parsing checkEmailCode responses.
 */
package app.remote.user

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

class CheckEmailCodeType: TypeToken<HttpResult<Any>>()
