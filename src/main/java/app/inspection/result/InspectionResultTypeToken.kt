/*
 * Captures the generic type HttpResult<InspectionResult> at runtime, so Gson-style parsing keeps
 * the nested type.
 */
package app.inspection.result

import com.norvivex.slm.bean.InspectionResult
import com.norvivex.slm.bean.vo.HttpResult
import com.google.gson.reflect.TypeToken

class InspectionResultTypeToken : TypeToken<HttpResult<InspectionResult>>()
