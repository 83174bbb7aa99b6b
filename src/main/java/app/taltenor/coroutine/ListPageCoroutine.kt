/*
 * Appends one page of form records, fetched with the state's app, tenant, key and filter, to the
 * caller's list.
 */
package app.taltenor.coroutine

import com.google.gson.JsonObject
import app.ext.getResultData

internal suspend fun fetchListPage(
    state: SelectTalteNorState,
    list: MutableList<JsonObject>,
    page: Int,
) {
    val data = state.repository.getAllFormList(
        pageNum = page,
        appId = state.appId,
        formCode = state.tenantId,
        keyword = state.appKey,
        filter = state.extraParams,
    ).getResultData()
    // Absent result data adds nothing.
    list.addAll(data?.result.orEmpty())
}
