/*
 * A view click handler that ignores the view and returns Unit.
 */
package app.tip.click

import android.view.View

object ViewClickIgnorer : (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") v: View) = Unit
}
