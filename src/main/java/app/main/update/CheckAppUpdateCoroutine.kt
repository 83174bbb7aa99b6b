/*
 * Suspend lambda that runs the view model's app-update check and returns its result.
 */
package app.main.update

import com.norvivex.slm.ui.main.MainViewModel

class CheckAppUpdateCoroutine(val model: MainViewModel) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return model.appUpdateRepository.checkAppUpdate()
    }
}
