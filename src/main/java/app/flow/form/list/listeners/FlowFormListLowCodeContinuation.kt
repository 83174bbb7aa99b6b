/*
 * Wraps loading the list page at index 0 as a suspend callable.
 */
package app.flow.form.list.listeners

import com.norvivex.slm.ui.form.flow.list.FlowFormListViewModel

class FlowFormListLowCodeContinuation(private val viewModel: FlowFormListViewModel) {
    suspend operator fun invoke() = viewModel.fetchPage(0)
}
