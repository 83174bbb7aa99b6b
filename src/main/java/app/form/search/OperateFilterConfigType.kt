/*
 * Carries the generic Gson type HttpResult of Any? for response conversion.
 */
package app.form.search

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

class OperateFilterConfigType : TypeToken<HttpResult<Any?>>()
