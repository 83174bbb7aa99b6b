/*
 * Suspend callable that forwards action and the model's taskId to the repository's cancel call.
 */
package app.flow.detail.info

import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 撤回
 */
class CancelCoroutine(private val model: FlowFormDetailInfoViewModel, private val action: String?) {
    suspend operator fun invoke() = model.repository.cancel(action, model.taskId)
}
