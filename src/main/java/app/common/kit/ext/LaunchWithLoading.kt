package app.common.kit.ext

import app.ext.getErrorMessage
import app.ext.showToast
import com.mitara.base.activity.BaseAppCompatActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows [activity]'s loading popup, runs [block] in this scope and closes the popup when the block
 * ends; a failure closes it too and shows the error's message as a toast.
 */
fun CoroutineScope.launchWithLoading(
    activity: BaseAppCompatActivity,
    block: suspend CoroutineScope.() -> Unit
): Job {
    activity.showLoadingPopup()
    val errorHandler = CoroutineExceptionHandler { _, throwable ->
        activity.dismissLoading()
        showToast(throwable.getErrorMessage())
    }
    return launch(errorHandler) {
        try {
            block()
        } catch (e: CancellationException) {
            activity.dismissLoading()
            throw e
        }
        activity.dismissLoading()
    }
}
