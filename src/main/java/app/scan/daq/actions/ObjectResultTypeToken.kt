/*
 * Carries HttpResult<Any?> as a runtime type for converting accessDAQ's response.
 */
package app.scan.daq.actions

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

class ObjectResultTypeToken : TypeToken<HttpResult<Any?>>()
