/*
 * Wraps the sign-confirm completion call as a suspend object that can be invoked, sending the view
 * model's task id, the given type and the report files to the repository.
 */
package app.form.signconfirm.observers

import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.ui.form.flow.action.operate.signConfirm.FlowFormSignConfirmOperateViewModel

class SignConfirmCompleteSuspend(
    private val model: FlowFormSignConfirmOperateViewModel,
    private val type: Any?,
    private val reportList: List<FileBean>
) {
    suspend operator fun invoke() = model.repository.signConfirmComplete(model.taskId, type, reportList)
}
