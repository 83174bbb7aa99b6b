/*
 * A coroutine exception handler that shows the getErrorMessage text of any exception it receives
 * as a toast. The caller supplies the context key it is stored under.
 */
package app.daq.details

import app.ext.getErrorMessage
import app.res.ids.CollectionUtils.ViewUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理器：以 Toast 显示异常信息
 */
class ExceptionToastHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ViewUtils.showToast(exception.getErrorMessage())
    }
}
