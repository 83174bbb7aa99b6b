/*
 * Captures the full HttpResult<Any> type, type argument included, for Gson-based conversion.
 */
package app.form.dispatch

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

class HttpResultTypeToken : TypeToken<HttpResult<Any>>()
