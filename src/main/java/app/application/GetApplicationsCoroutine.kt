package app.application

import app.ext.getErrorMessage
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.application.ApplicationViewModel

class GetApplicationsCoroutine(private val viewModel: ApplicationViewModel) {

    suspend fun run() {
        try {
            viewModel.mutableListResult.value = viewModel.repository.getApplications()
        } catch (e: Exception) {
            // The message comes from the cause, so an exception without a cause gives a null
            // message.
            viewModel.mutableListResult.value = HttpResult.error(e.cause?.getErrorMessage())
        }
    }

}
