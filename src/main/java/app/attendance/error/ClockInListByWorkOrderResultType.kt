/*
 * Captures HttpResult<List<ClockInBean>?> as a runtime Type for decoding work-order clock-in
 * lists.
 */
package app.attendance.error

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.ClockInBean
import com.norvivex.slm.bean.vo.HttpResult

internal class ClockInListByWorkOrderResultType : TypeToken<HttpResult<List<ClockInBean>?>>()
