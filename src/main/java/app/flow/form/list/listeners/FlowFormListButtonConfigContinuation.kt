/*
 * Exposes the view model's button-config fetch as a suspend callable, delegating each call.
 */
package app.flow.form.list.listeners

import com.norvivex.slm.ui.form.flow.list.FlowFormListViewModel

class FlowFormListButtonConfigContinuation(private val viewModel: FlowFormListViewModel) {
    suspend operator fun invoke() = viewModel.fetchButtonConfig()
}
