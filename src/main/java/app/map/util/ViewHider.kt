/*
 * Callable that hides the helper's error text with GONE when its flag is true; the view argument
 * is unused, and false changes nothing.
 */
package app.map.util

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ViewHider(private val inputErrorHelper: InputErrorHelper) : Lambda<Unit>(2), (View, Boolean) -> Unit {
    override fun invoke(view: View, shouldHide: Boolean) {
        if (shouldHide) {
            inputErrorHelper.errorTextView.visibility = View.GONE
        }
    }
}
