package app.scan.daq.actions

import app.net.request.error.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Carries HttpResult<Boolean?> as token.type; the data may be null.
 */
class BooleanResultTypeToken : TypeToken<HttpResult<Boolean?>>()
