/*
 * Captures HttpResult<Any> as a runtime type for parsing getPhoneCode responses.
 */
package app.remote.user

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

class GetPhoneCodeType: TypeToken<HttpResult<Any>>()
