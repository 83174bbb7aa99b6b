/*
 * Properties a paged list exposes: page count, emptiness, refresh and load-more switches.
 */
package app.ui.paging

interface PagingCapabilities {
    val pageCount: Int
    val isEmptyList: Boolean
    val isRefreshEnabled: Boolean
    val isLoadMoreEnabled: Boolean
    val isAutoLoadMore: Boolean
    fun hasMorePages(): Boolean
}
