/*
 * A shared click handler that ignores the view and does nothing.
 */
package app.attendance.tips

import android.view.View

internal object NoOpViewClickListener : Function1<View, Unit> {
    override fun invoke(it: View): Unit = Unit
}
