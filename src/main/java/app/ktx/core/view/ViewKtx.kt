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

// The names below are the same click guard (ViewUtils.setDebouncedClick) under the names and
// parameter names their callers use.
fun View.setDebouncedClick(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.debounceClick(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.clickWithDebounce(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.throttleClick(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.setThrottledClickListener(action: (View) -> Unit) = ViewUtils.setDebouncedClick(this, action)

fun View.setDebounceClickListener(action: (View) -> Unit) = ViewUtils.setDebouncedClick(this, action)

fun View.setOnSingleClickListener(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.setOnClick(action: (View) -> Unit) = ViewUtils.setDebouncedClick(this, action)

fun View.onClick(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.setDebouncedClickListener(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

fun View.setOnDebounceClickListener(block: (View) -> Unit) = ViewUtils.setDebouncedClick(this, block)

/** Launches [block]; a failure goes to [errorHandler], and is logged first when [showLog]. */
fun CoroutineScope.launchWithErrorHandler(
    showLog: Boolean = true,
    errorHandler: (CoroutineContext, Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(CoroutineExceptionHandler { context, throwable ->
    if (showLog) UiDefaults.messagePresenter.logError("launchWithErrorHandler", throwable.message)
    errorHandler(context, throwable)
}, block = block)
