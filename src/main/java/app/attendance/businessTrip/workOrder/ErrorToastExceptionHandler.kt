/*
 * Coroutine exception handler that turns an uncaught coroutine exception into a toast of its error
 * message, so failures reach the user instead of crashing.
 */
package app.attendance.businessTrip.workOrder

import app.ext.errorMessage
import app.ext.showToast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorToastExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        showToast(exception.errorMessage)
    }
}
