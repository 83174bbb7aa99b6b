/*
 * Reports any coroutine failure that reaches this handler to the view model, by setting its state
 * to an error load state that carries the exception.
 */
package app.layoutconfig.update

import app.refresh.style.LoadState
import com.norvivex.slm.ui.me.layoutConfig.LayoutConfigViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LayoutConfigErrorHandler(key: CoroutineExceptionHandler.Key, private val viewModel: LayoutConfigViewModel)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The error replaces whatever state was set before, and nothing is rethrown.
        viewModel.mutableState.value = LoadState.Error(exception)
    }
}
