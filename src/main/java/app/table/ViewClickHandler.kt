/*
 * A View callback that ignores every view it receives.
 */
package app.table

import android.view.View

object ViewClickHandler : (View) -> Unit {
    override fun invoke(it: View) {
        // Intentionally does nothing.
    }
}
