package app.scan.daq.actions

import app.net.request.error.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Carries HttpResult<Any?> as token.type; the data is left untyped.
 */
class ObjectResultTypeToken : TypeToken<HttpResult<Any?>>()
