/*
 * Coroutine context element that catches uncaught coroutine exceptions and shows their error
 * message as a toast rather than letting them propagate.
 */
package app.attendance.businessTrip.workOrder

import app.ext.errorMessage
import app.ext.showToast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ToastExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        showToast(exception.errorMessage)
    }
}
