/*
 * Fetches the process nodes for one form record by posting the app id, module code and data id to
 * the process-list endpoint. All other repository behaviour is inherited from
 * FlowFormDetailInfoRepository.
 */
package app.flow.form.detail.process.observers

import app.api.endpoint.ApiEndpoint
import app.flow.detail.info.FlowFormDetailInfoRepository
import app.flow.form.list.listeners.post
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.ProcessNodeBean
import com.norvivex.slm.bean.vo.HttpResult

class FlowFormDetailProcessRepository : FlowFormDetailInfoRepository() {

    suspend fun getProcessList(appId: String?, moduleCode: String?, dataId: String?): HttpResult<List<ProcessNodeBean>?> {
        val path = ApiEndpoint.POST_PROCESS_LIST.path
        return MapRequest().post<List<ProcessNodeBean>?>(path) {
            addParam("appId", appId)
            // moduleCode is sent under the key modelCode, and dataId under formId.
            addParam("modelCode", moduleCode)
            addParam("formId", dataId)
        }
    }
}
