/*
 * Wraps the process-list fetch as a suspend callable object that reads its arguments from the view
 * model.
 */
package app.flow.form.detail.process.observers

import com.norvivex.slm.bean.ProcessNodeBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.form.flow.detail.process.FlowFormDetailProcessViewModel

class ProcessListSuspendLambda(private val viewModel: FlowFormDetailProcessViewModel) {
    suspend operator fun invoke(): HttpResult<List<ProcessNodeBean>?> {
        // The arguments are read on each call, so later changes to queryParameter or dataId are
        // picked up; a null queryParameter sends null appId and formCode.
        return viewModel.dataSource.getProcessList(
            viewModel.queryParameter?.appId,
            viewModel.queryParameter?.formCode,
            viewModel.dataId
        )
    }
}
