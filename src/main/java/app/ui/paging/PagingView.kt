/*
 * Contract for a paged list screen: its views and paging switches, hooks to show refreshing, the
 * empty state and data, and a suspending fetch of one page.
 */
package app.ui.paging

import com.mitara.base.bean.PagingResponse
import kotlinx.coroutines.CoroutineExceptionHandler

interface PagingView<T> : PagingLayoutHost, PagingCapabilities {
    fun setRefreshing(refreshing: Boolean)
    fun showEmpty()
    fun resetState()

    fun replaceData(list: List<T>)
    fun appendData(list: List<T>)
    fun showResponse(response: PagingResponse<List<T>>)
    
    suspend fun fetchPage(page: Int, exceptionHandler: CoroutineExceptionHandler): List<T>
}
