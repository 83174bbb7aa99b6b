package app.form.signconfirm.observers

import com.norvivex.slm.ui.form.flow.action.operate.signConfirm.FlowFormSignConfirmOperateViewModel

/**
 * Wraps the sign-confirm reject call for the view model's current task as a suspend object that
 * can be invoked.
 */
class SignConfirmRejectSuspend(private val model: FlowFormSignConfirmOperateViewModel) {
    suspend operator fun invoke() = model.repository.signConfirmReject(model.taskId)
}
