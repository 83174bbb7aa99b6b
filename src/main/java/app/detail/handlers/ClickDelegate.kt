/*
 * Adapts a (View) -> Unit function into a View.OnClickListener, forwarding each click to it.
 */
package app.detail.handlers

import android.view.View

class ClickDelegate(
    private val listener: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(view)
    }
}
