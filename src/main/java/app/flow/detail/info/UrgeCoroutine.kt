package app.flow.detail.info

import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 催单接口协程调用
 * @receiver FlowFormDetailInfoViewModel 需要访问的 ViewModel
 */
internal suspend fun FlowFormDetailInfoViewModel.urge() = repository.urge(appId = queryParameter?.appId, formId = queryParameter?.formCode, instanceId = procInstId)
