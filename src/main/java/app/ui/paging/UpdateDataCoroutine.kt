/*
 * Fetches one page through the loader's action, page 1 on refresh or else the loader's page, and
 * hands a success response to handleResponse on the main dispatcher.
 */
package app.ui.paging

import com.mitara.base.bean.PagingResponse
import com.mitara.base.paging.PagingListLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> updateDataCoroutine(
    isRefresh: Boolean, loader: PagingListLoader<T>,
    handler: CoroutineExceptionHandler) {
    val page = if (isRefresh) 1 else loader.page
    val list = loader.action.fetchPage(page, handler)
    val response = PagingResponse.success(data = list)
    withContext(Dispatchers.Main) {
        PagingListLoader.handleResponse(loader, isRefresh, response)
    }
}
