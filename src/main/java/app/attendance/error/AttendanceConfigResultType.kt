package app.attendance.error

import app.net.request.error.TypeToken
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Subclassing keeps AttendanceConfig as the argument, readable at runtime despite erasure.
 */
internal class AttendanceConfigResultType : TypeToken<HttpResult<AttendanceConfig?>>()
