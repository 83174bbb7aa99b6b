/*
 * Posts a paged, keyword-searched request for low-code flow form records. The app id and scene key
 * are filled into the endpoint path, and filter rules are attached, combined with AND, when any
 * are given.
 */
package app.flow.form.list.listeners

import app.api.endpoint.ApiEndpoint
import app.form.cache.BaseFormRepository
import lowcode.rule.validation.ConditionOperator
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.LowCodeFlowList
import com.norvivex.slm.bean.vo.HttpResult

class FlowFormListRepository : BaseFormRepository() {

    suspend fun getFlowFormList(
        pageNumber: Int, keyword: String?, appId: String?, sceneKey: String?,
        listFormData: List<Map<String, Any?>?>?
    ): HttpResult<ListResult<LowCodeFlowList>?> {
        // A null appId or sceneKey replaces its placeholder with an empty string rather than the
        // text null.
        val path = ApiEndpoint.POST_FLOW_FORM_LIST.path
            .replace("{appId}", if (appId != null) appId else "")
            .replace("{sceneId}", if (sceneKey != null) sceneKey else "")
        return MapRequest().post<ListResult<LowCodeFlowList>?>(path) {
            addParam("pageNum", pageNumber)
            // The page size is fixed at 20, whatever the caller passes.
            addParam("pageSize", 20)
            addParam("keyword", keyword)
            // The filter is only sent when there are rules to apply
            if (!listFormData.isNullOrEmpty()) {
                // Every rule must hold, because the condition is sent as the AND constant's name.
                addParam("filter", mapOf(
                    "rules" to listFormData,
                    "condition" to ConditionOperator.AND.name
                ))
            }
        }
    }
}
