/*
 * Coroutine exception handler that, when logEnabled is true, passes errorMessage(exception) to
 * CollectionUtils.showToast, then hands the context and exception to the supplied handler.
 */
package app.ui.binding.scope

import app.ext.errorMessage
import app.res.ids.CollectionUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionLogger(
    key: CoroutineContext.Key<*>,
    private val logEnabled: Boolean,
    private val handler: (CoroutineContext, Throwable)->Unit
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (logEnabled)
            CollectionUtils.showToast(errorMessage(exception))
        // The handler runs whether or not logging is enabled.
        handler.invoke(context, exception)
    }
}
