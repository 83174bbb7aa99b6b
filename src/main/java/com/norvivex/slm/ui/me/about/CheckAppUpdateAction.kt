/*
 * Exposes the update check of the view model's repository as one suspending call.
 */
package com.norvivex.slm.ui.me.about


class CheckAppUpdateAction(private val viewModel: AboutViewModel) {

    suspend fun run() = viewModel.repository.checkAppUpdate()

}
