package app.ktx.core.view

import android.view.View
import app.res.UiDefaults
import app.res.ids.CollectionUtils.ViewUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs [block] on a click, ignoring clicks within 500 ms of the last one. */
fun View.setDebounceClick(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

/** Launches [block]; a failure goes to [errorHandler], and is logged first when [showLog]. */
fun CoroutineScope.launchWithErrorHandler(
    showLog: Boolean = true,
    errorHandler: (CoroutineContext, Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(CoroutineExceptionHandler { context, throwable ->
    if (showLog) UiDefaults.messagePresenter.logError("launchWithErrorHandler", throwable.message)
    errorHandler(context, throwable)
}, block = block)
