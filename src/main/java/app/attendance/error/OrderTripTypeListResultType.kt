/*
 * Captures HttpResult<List<WorkOrderType>?> as a runtime Type for decoding work-order trip types.
 */
package app.attendance.error

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.bean.vo.HttpResult

internal class OrderTripTypeListResultType : TypeToken<HttpResult<List<WorkOrderType>?>>()
