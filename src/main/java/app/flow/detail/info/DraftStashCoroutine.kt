/*
 * Suspend callable that reads identifiers from the view model at call time and forwards them with
 * the button data to draftStash.
 */
package app.flow.detail.info

import com.norvivex.slm.bean.vo.HttpResult

import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 暂存
 */
class DraftStashCoroutine(
    private val model: FlowFormDetailInfoViewModel, private val buttonCode: String?, private val buttonName: String?, private val variables: Map<String, Any?>?
) {
    suspend operator fun invoke(): HttpResult<Any?> {
        // A null queryParameter leaves both appId and formCode null.
        val appId = model.queryParameter?.appId
        val formCode = model.queryParameter?.formCode
        val procInstId = model.procInstId
        return model.repository.draftStash(appId, formCode, buttonCode, buttonName, variables, procInstId)
    }
}
