/*
 * Fetches button configuration and stores it in the view model's buttonConfig.
 */
package app.flow.form.list.listeners

import com.norvivex.slm.ui.form.flow.list.FlowFormListViewModel

internal suspend fun FlowFormListViewModel.loadSceneConfigCoroutine() {
    buttonConfig = this.fetchButtonConfig()
}
