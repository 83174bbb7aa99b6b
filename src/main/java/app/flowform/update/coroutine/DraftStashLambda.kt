package app.flowform.update.coroutine

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.action.update.FlowFormUpdateViewModel

/** Suspend lambda of FlowFormUpdateViewModel.draftStash. */
class DraftStashLambda(
    val viewModel: FlowFormUpdateViewModel,
    val buttonCode: String?,
    val buttonName: String?,
    val variables: Map<String, Any?>
) {
    /** Each call sends one request; a failure is thrown to the caller. */
    suspend operator fun invoke(): HttpResult<Any?> {
        // Null formParameter or formDetailInfo yields null arguments instead of an error here.
        val appKey = viewModel.formParameter?.appId
        val form = viewModel.formParameter?.formCode
        val procInstId = viewModel.formDetailInfo?.procInstId
        return viewModel.uiState.draftStash(
            appKey, form,
            buttonCode, buttonName, variables, procInstId
        )
    }
}
