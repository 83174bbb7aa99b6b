package OooO.OooOoO.OooO00o.o00000o0.OooOO0O.about

import com.norvivex.slm.ui.me.about.AboutViewModel

class CheckAppUpdateAction(private val viewModel: AboutViewModel) {

    /**
     * Suspends until the repository's update check finishes and returns its result unchanged.
     */
    suspend fun run() = viewModel.repository.checkAppUpdate()

}
