/*
 * Captures HttpResult<Any?> as a runtime Type for decoding daily clock-in replies.
 */
package app.attendance.error

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

internal class DailyClockInResultType : TypeToken<HttpResult<Any?>>()
