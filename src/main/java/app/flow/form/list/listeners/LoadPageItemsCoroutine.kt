/*
 * Fetches one page of flow list items and returns the result, which may be null, unchanged.
 */
package app.flow.form.list.listeners

import com.norvivex.slm.bean.LowCodeFlowList
import com.norvivex.slm.ui.form.flow.list.FlowFormListViewModel

internal suspend fun FlowFormListViewModel.loadPageItemsCoroutine(
    page: Int,
): List<LowCodeFlowList>? {
    return this.fetchPage(page)
}
