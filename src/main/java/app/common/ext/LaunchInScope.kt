package app.common.ext

import android.content.Context
import app.ui.binding.scope.ExceptionLogger
import app.ui.binding.scope.IgnoreExceptionHandler
import app.ui.binding.scope.scopeNetCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Launches [block] in this scope for the screen [context]. A failure is toasted when [showLog]
 * and then passed to [errorHandler]; [block] gets the same handler for the work it starts.
 */
@Suppress("UNUSED_PARAMETER")
fun CoroutineScope.launchInScope(
    context: Context,
    showLog: Boolean = true,
    errorHandler: (CoroutineContext, Throwable) -> Unit = IgnoreExceptionHandler,
    block: suspend (CoroutineExceptionHandler) -> Unit
): Job {
    val handler = ExceptionLogger(CoroutineExceptionHandler, showLog, errorHandler)
    return launch(handler) { scopeNetCoroutine(handler, block) }
}
