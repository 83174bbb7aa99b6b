package app.attendance.error

import app.net.request.error.TypeToken
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Same shape as ClockInListResultType, but kept separate for this endpoint.
 */
internal class ClockInListByWorkOrderResultType : TypeToken<HttpResult<List<ClockInBean>?>>()
