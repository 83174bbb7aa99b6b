package app.attendance.error

import app.net.request.error.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Subclassing keeps the HttpResult type argument readable at runtime despite erasure.
 */
internal class UpdateWorkOrderResultType : TypeToken<HttpResult<Any?>>()
