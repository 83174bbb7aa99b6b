package app.flow.detail.info

import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 催单接口协程调用
 * @param viewModel FlowFormDetailInfoViewModel 需要访问的 ViewModel
 */
internal suspend fun urge(viewModel: FlowFormDetailInfoViewModel) = viewModel.repository.urge(appId = viewModel.queryParameter?.appId, modelCode = viewModel.queryParameter?.formCode, procInstId = viewModel.procInstId)
