package app.common.coroutine.ext

import android.content.Context
import app.res.UiDefaults
import app.ui.binding.scope.ExceptionLogger
import app.ui.binding.scope.IgnoreExceptionHandler
import app.ui.binding.scope.LoadingDismissHandler
import app.ui.binding.scope.scopeLoadingNetCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Shows the app's loading popup over [context] and launches [block] in this scope; the popup is
 * dismissed when [block] ends or fails. A failure is toasted when [showLog] and then passed to
 * [errorHandler]; [block] gets the same handler for the work it starts.
 */
fun CoroutineScope.launchLoading(
    context: Context,
    hint: String? = null,
    showLog: Boolean = true,
    errorHandler: (CoroutineContext, Throwable) -> Unit = IgnoreExceptionHandler,
    block: suspend (CoroutineExceptionHandler) -> Unit
): Job {
    val loading = UiDefaults.messagePresenter.showLoading(context, hint)
    loading.show()
    val handler = ExceptionLogger(CoroutineExceptionHandler, showLog, LoadingDismissHandler(errorHandler, loading))
    return launch(handler) { scopeLoadingNetCoroutine(handler, block, loading) }
}
