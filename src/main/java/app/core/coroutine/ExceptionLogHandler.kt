package app.core.coroutine

import app.core.net.http.result.ext.asToastThrowable
import app.lib.coroutine.utils.CoroutineUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Registered under CoroutineExceptionHandler.Key, so coroutines use it as their exception handler.
 */
class ExceptionLogHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are converted with asToastThrowable before being handed on.
        CoroutineUtils.handleError(exception.asToastThrowable())
    }
}
