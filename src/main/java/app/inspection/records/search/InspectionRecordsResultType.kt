/*
 * Captures the full generic type HttpResult<ListResult<InspectionRecord>> at runtime so the
 * records response can be parsed into it.
 */
package app.inspection.records.search

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.InspectionRecord
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult

class InspectionRecordsResultType : TypeToken<HttpResult<ListResult<InspectionRecord>>>() {

}
