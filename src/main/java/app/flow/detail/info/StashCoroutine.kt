package app.flow.detail.info

import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 暂存接口协程调用
 * @param viewModel FlowFormDetailInfoViewModel 需要访问的 viewModel
 * @param variables Map<String, *> 需要保存的表单数据
 */
internal suspend fun stash(viewModel: FlowFormDetailInfoViewModel, variables: Map<String, Any?>)
        = viewModel.repository.stash(appId = viewModel.queryParameter?.appId, modelCode = viewModel.queryParameter?.formCode, procInstId = viewModel.procInstId, taskInstId = viewModel.taskId, variables = variables)
