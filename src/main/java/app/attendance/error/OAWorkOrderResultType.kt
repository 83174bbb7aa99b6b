/*
 * Captures HttpResult<OAWorkOrderBean?> as a runtime Type for decoding the last trip work order.
 */
package app.attendance.error

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.vo.HttpResult

internal class OAWorkOrderResultType : TypeToken<HttpResult<OAWorkOrderBean?>>()
