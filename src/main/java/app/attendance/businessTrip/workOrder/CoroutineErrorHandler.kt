/*
 * Coroutine exception handler that reports uncaught failures to the user as a toast instead of
 * letting them propagate.
 */
package app.attendance.businessTrip.workOrder

import app.ext.errorMessage
import app.res.ids.CollectionUtils.ViewUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  /**
   * The coroutine context is ignored; the toast text is whatever errorMessage derives from the
   * throwable.
   */
  override fun handleException(context: CoroutineContext, exception: Throwable) = ViewUtils.showToast(errorMessage(exception))
}
