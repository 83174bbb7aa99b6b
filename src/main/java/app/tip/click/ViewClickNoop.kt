/*
 * A view click handler with an empty body, so calling it does nothing.
 */
package app.tip.click

import android.view.View

object ViewClickNoop : (View) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") v: View) {

    }
}
