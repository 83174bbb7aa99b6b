/*
 * Passes this child flow task through the repository by its task id.
 */
package app.flow.detail.child

import com.norvivex.slm.ui.form.flow.detail.child.FlowFormChildFlowDetailViewModel

suspend fun FlowFormChildFlowDetailViewModel.pass() = repository.passChildFlowForm(taskId)
