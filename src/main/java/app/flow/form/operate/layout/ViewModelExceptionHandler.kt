/*
 * Reports uncaught coroutine exceptions to the given view model as an error load state, so screens
 * watching its state see the failure.
 */
package app.flow.form.operate.layout

import app.refresh.style.LoadState
import com.norvivex.slm.ui.form.flow.action.operate.AbsFlowFormOperateViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ViewModelExceptionHandler(
  key: CoroutineExceptionHandler.Key,
  val viewModel: AbsFlowFormOperateViewModel<*>
) : AbstractCoroutineContextElement(key),
  CoroutineExceptionHandler {
  
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Overwrites the current state, so a pending load state is replaced by the error.
    viewModel.mutableState.value = LoadState.Error(exception)
  }
}
