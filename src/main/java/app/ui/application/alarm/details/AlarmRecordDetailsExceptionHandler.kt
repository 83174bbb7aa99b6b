/*
 * Uncaught exceptions from a coroutine whose context holds this element are printed. They are then
 * published as LoadState.Error on the details view model's mutableState, so the failure reaches
 * the screen's state.
 */
package app.ui.application.alarm.details

import app.refresh.style.LoadState
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordDetailsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AlarmRecordDetailsExceptionHandler(private val viewModel: AlarmRecordDetailsViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        viewModel.mutableState.value = LoadState.Error(exception)
    }
}
