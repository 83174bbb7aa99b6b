package app.attendance.workorder

import common.list.ListItemBean

/**
 * No-op callback for a list item.
 */
object ItemClickConsumer : (ListItemBean) -> Unit {
    /**
     * Accepts any list item and does nothing, for callers that need a callback.
     */
    override fun invoke(it: ListItemBean) {}
}
