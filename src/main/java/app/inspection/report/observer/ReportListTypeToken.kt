/*
 * Keeps the generic type HttpResult<InspectionReportList?> available at runtime for response
 * conversion.
 */
package app.inspection.report.observer

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.InspectionReportList
import com.norvivex.slm.bean.vo.HttpResult

class ReportListTypeToken : TypeToken<HttpResult<InspectionReportList?>>()
