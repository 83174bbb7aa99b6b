/*
 * Coroutine exception handler that catches uncaught failures from the view model's launched work
 * and writes them to cascadesData as an error HttpResult built from the exception's message.
 */
package ui.cascade

import app.ext.getErrorMessage
import com.norvivex.slm.bean.vo.HttpResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CascadeErrorHandler(key: CoroutineExceptionHandler.Key, private val viewModel: CascadeViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.cascadesData.value = HttpResult.error(exception.getErrorMessage())
    }
}
