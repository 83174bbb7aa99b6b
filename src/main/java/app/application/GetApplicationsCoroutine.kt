package app.application

import app.ext.errorMessage
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.application.ApplicationViewModel
import kotlinx.coroutines.CoroutineScope

class GetApplicationsCoroutine(private val viewModel: ApplicationViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.mutableListResult.value = viewModel.repository.getApplications()
        } catch (e: Exception) {
            // The message comes from the cause; an exception without a cause gives its own
            // message.
            viewModel.mutableListResult.value = HttpResult.error((e.cause ?: e).errorMessage())
        }
    }

}
