/*
 * Captures HttpResult<AttendanceConfig?> as a runtime Type for decoding the attendance settings
 * reply.
 */
package app.attendance.error

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.AttendanceConfig
import com.norvivex.slm.bean.vo.HttpResult

internal class AttendanceConfigResultType : TypeToken<HttpResult<AttendanceConfig?>>()
