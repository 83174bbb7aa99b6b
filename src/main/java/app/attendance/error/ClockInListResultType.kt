/*
 * Captures HttpResult<List<ClockInBean>?> as a runtime Type for decoding daily attendance details.
 */
package app.attendance.error

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.vo.HttpResult

internal class ClockInListResultType : TypeToken<HttpResult<List<ClockInBean>?>>()
