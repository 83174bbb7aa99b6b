/*
 * Fetches metadata and stores it on the view model as cachedArray.
 */
package app.flow.form.list.listeners

import com.norvivex.slm.ui.form.flow.list.FlowFormListViewModel

internal suspend fun FlowFormListViewModel.loadJsonArrayCoroutine() {
    cachedArray = this.fetchMetaData()
}
