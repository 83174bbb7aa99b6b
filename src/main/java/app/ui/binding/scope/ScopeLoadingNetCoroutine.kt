/*
 * Runs block with handler, then dismisses the loading popup; a throwing block skips the dismiss.
 */
package app.ui.binding.scope

import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineExceptionHandler

internal suspend fun scopeLoadingNetCoroutine(handler: CoroutineExceptionHandler, block: suspend (CoroutineExceptionHandler)->Unit, loading: BasePopupView?) {
    block(handler)
    loading?.dismiss()
}
