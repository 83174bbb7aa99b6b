package app.attendance.workorder

import android.view.View

/**
 * No-op callback for a view.
 */
object ViewTapConsumer : (View) -> Unit {
    /**
     * Accepts any view and does nothing, for callers that need a tap callback.
     */
    override fun invoke(it: View) {}
}
