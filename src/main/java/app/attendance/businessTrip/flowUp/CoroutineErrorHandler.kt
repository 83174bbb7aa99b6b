/*
 * A coroutine exception handler that shows the error message of any uncaught exception as a toast;
 * the caller passes in the context key it registers under.
 */
package app.attendance.businessTrip.flowUp

import app.ext.errorMessage
import app.ext.showToast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        showToast(exception.errorMessage)
    }
}
