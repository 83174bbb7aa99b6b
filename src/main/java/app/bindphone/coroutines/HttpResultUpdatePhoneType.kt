/*
 * Keeps HttpResult<Any?> as a full generic type at runtime for updateUserPhone's response
 * conversion.
 */
package app.bindphone.coroutines

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

class HttpResultUpdatePhoneType: TypeToken<HttpResult<Any?>>()
