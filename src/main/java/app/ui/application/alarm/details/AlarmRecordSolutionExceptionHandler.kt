/*
 * Uncaught exceptions from a coroutine whose context holds this element are printed. They are then
 * published as LoadState.Error on the solution view model's uiStateFlow, so the failure reaches
 * that screen's state.
 */
package app.ui.application.alarm.details

import app.refresh.style.LoadState
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordSolutionViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AlarmRecordSolutionExceptionHandler(private val viewModel: AlarmRecordSolutionViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        viewModel.uiStateFlow.value = LoadState.Error(exception)
    }
}
