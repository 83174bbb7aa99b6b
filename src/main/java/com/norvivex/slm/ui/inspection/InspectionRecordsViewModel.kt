/*
 * Turns a page number and a keyword into a records request. getList writes the paging and keyword
 * values into the shared queryParams, which also holds the activity's filter values, and passes
 * the whole map to the repository.
 */
package com.norvivex.slm.ui.inspection

import app.inspection.records.search.InspectionRecordsRepository
import com.norvivex.slm.bean.InspectionRecord
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel

/**
 * 质检记录页面Vm
 */
class InspectionRecordsViewModel : BaseViewModel() {

    private val repository = InspectionRecordsRepository()

    // 条件搜索参数
    val queryParams = HashMap<String, Any?>()

    suspend fun getList(page: Int, keyword: String): List<InspectionRecord> {
        queryParams["pageNum"] = page
        queryParams["pageSize"] = 20
        queryParams["keyword"] = keyword
        val httpResult: HttpResult<ListResult<InspectionRecord>> =
            repository.getInspectionRecords(queryParams)

        // A response without data yields an empty list instead of null.
        return httpResult.data?.result ?: emptyList()
    }
}
