/*
 * Handles a failed paging request: it passes an error response to PagingListLoader.handleResponse,
 * then sets RefreshError or LoadingError as loadState and sends it to stateCallback.
 */
package app.ui.paging

import com.mitara.base.bean.PagingResponse
import com.mitara.base.paging.PagingListLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PagingExceptionHandler<T>(
    private val loader: PagingListLoader<T>,
    private val isRefresh: Boolean
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        PagingListLoader.handleResponse(loader,isRefresh, PagingResponse.error<List<T>>(exception))
        // The constructor flag picks the error, so refresh and load-more each need their own
        // handler.
        val action = if (isRefresh) PagingAction.RefreshError else PagingAction.LoadingError
        loader.loadState = action
        loader.stateCallback(action)
    }
}
