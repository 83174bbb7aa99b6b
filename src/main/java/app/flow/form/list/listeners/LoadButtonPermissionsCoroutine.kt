/*
 * Fetches button permissions and stores them in the view model's buttonPermissions property.
 */
package app.flow.form.list.listeners

import com.norvivex.slm.ui.form.flow.list.FlowFormListViewModel

internal suspend fun FlowFormListViewModel.loadButtonPermissionsCoroutine() {
    buttonPermissions = this.fetchButtonPermissions()
}
