/*
 * Wraps the reject call as a parameterless suspend function that reads the view model's repository
 * and taskId when invoked.
 */
package app.flow.detail.child

import com.norvivex.slm.ui.form.flow.detail.child.FlowFormChildFlowDetailViewModel

class FlowFormRejectCoroutine(private val model: FlowFormChildFlowDetailViewModel) : suspend () -> Any {

    override suspend fun invoke(): Any {
        return model.repository.rejectChildFlowForm(model.taskId)
    }
}
