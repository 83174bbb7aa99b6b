package app.attendance.workorder

import android.view.View

/**
 * No-op callback for a view.
 */
object ViewClickConsumer : (View) -> Unit {
    /**
     * Accepts any view and does nothing, for callers that need a click callback.
     */
    override fun invoke(it: View) {}
}
