package app.ui.paging

/**
 * 分页和刷新操作静态定义
 */
enum class PagingAction {
    /**
     * 没有操作
     */
    NoAction,
    /**
     * 开始刷新
     */
    Refresh,

    /**
     * 结束刷新
     */
    FinishRefresh,

    /**
     * 刷新失败
     */
    RefreshError,

    /**
     * 刷新没有更多数据
     */
    RefreshWithNoMoreData,
    /**
     * 开始加载
     */
    Loading,

    /**
     * 结束加载
     */
    FinishLoading,

    /**
     * 加载失败
     */
    LoadingError,

    /**
     * 加载没有更多数据
     */
    LoadingWithNoMoreData
}
