/*
 * Clickable span that forwards taps on its text to the callback and draws the text without the
 * default underline.
 */
package app.ui.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan(val callback: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback(widget)
    }
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
