/*
 * Captures HttpResult<List<WorkOrderType>?> as a runtime Type for decoding follow-up trip types.
 */
package app.attendance.error

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.WorkOrderType
import com.norvivex.slm.bean.vo.HttpResult

internal class FlowUpTripTypeListResultType : TypeToken<HttpResult<List<WorkOrderType>?>>()
