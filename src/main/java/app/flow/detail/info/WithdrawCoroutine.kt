package app.flow.detail.info

import com.norvivex.slm.bean.FlowFormOperateExtra
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 撤回接口协程调用
 * @param viewModel FlowFormDetailInfoViewModel 需要访问的 viewModel
 * @param processLog ProcessLog 流程日志
 */
internal suspend fun withdraw(viewModel: FlowFormDetailInfoViewModel, processLog: FlowFormOperateExtra.ProcessLog)
        = viewModel.repository.withdraw(appId = viewModel.queryParameter?.appId, modelCode = viewModel.queryParameter?.formCode, procInstId = viewModel.procInstId, log = processLog)
