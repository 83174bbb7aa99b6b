/*
 * Coroutine exception handler that shows an uncaught failure's error message as a toast;
 * StartTripClickAction passes it to its launch call.
 */
package app.attendance.businessTrip.flowUp

import app.ext.errorMessage
import app.res.ids.CollectionUtils.ViewUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
        ViewUtils.showToast(exception.errorMessage())
    }
}
