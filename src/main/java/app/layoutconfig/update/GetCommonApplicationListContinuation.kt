/*
 * Suspending callable that asks the held view model to load its common applications.
 */
package app.layoutconfig.update

import com.norvivex.slm.ui.me.layoutConfig.LayoutConfigViewModel

class GetCommonApplicationListContinuation(
    private val viewModel: LayoutConfigViewModel
) {

    suspend operator fun invoke() {
        viewModel.loadCommonApplications()
    }

}
