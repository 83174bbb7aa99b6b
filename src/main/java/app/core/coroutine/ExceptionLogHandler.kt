package app.core.coroutine

import app.ext.errorMessage
import app.ext.showToast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Registered under CoroutineExceptionHandler.Key, so coroutines use it as their exception handler.
 */
class ExceptionLogHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception's message is shown as a toast; the exception is not rethrown.
        showToast(exception.errorMessage())
    }
}
