/*
 * Wraps an exception handler so that, once it has run, the optional loading popup is dismissed.
 */
package app.ui.binding.scope

import com.lxj.xpopup.core.BasePopupView
import kotlin.coroutines.CoroutineContext

internal class LoadingDismissHandler(
    private val exceptionHandler: (CoroutineContext, Throwable)->Unit,
    private val loading: BasePopupView?): (CoroutineContext, Throwable)->Unit {

    override fun invoke(coroutineContext: CoroutineContext, throwable: Throwable) {
        // If this call throws, the popup stays shown.
        exceptionHandler.invoke(coroutineContext, throwable)
        loading?.dismiss()
    }
}
