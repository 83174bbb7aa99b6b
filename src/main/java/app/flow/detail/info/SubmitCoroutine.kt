package app.flow.detail.info

import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 提交接口协程调用
 * @param viewModel FlowFormDetailInfoViewModel 需要访问的 viewModel，提供 appId/formId/instanceId
 * @param buttonCode String? 按钮编码
 * @param buttonName String? 按钮名称
 * @param variables Map<String, *> 表单数据
 */
internal suspend fun submit(viewModel: FlowFormDetailInfoViewModel, buttonCode: String?, buttonName: String?, variables: Map<String, Any?>)
    = viewModel.repository.submit(appId = viewModel.queryParameter?.appId, modelCode = viewModel.queryParameter?.formCode, buttonCode = buttonCode, buttonName = buttonName, variables = variables, procInstId = viewModel.procInstId)
