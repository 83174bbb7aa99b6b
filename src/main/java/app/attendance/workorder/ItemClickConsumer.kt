package app.attendance.workorder

import com.lxj.xpopup.XPopup

/**
 * No-op callback for a list item.
 */
object ItemClickConsumer : (XPopup.Builder) -> Unit {
    /**
     * Accepts any list item and does nothing, for callers that need a callback.
     */
    override fun invoke(it: XPopup.Builder) {}
}
