/*
 * Extensions that put one span (click, bold, color or absolute size) over a range of text held in
 * a SpannableString. A start or end of -1 means the text's own start or length. A SpannableString
 * receiver is reused, so chained calls stack their spans on one object.
 */
package app.ui.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.util.dp

fun CharSequence.setClickSpan(
    view: TextView?,
    start: Int = -1,
    end: Int = -1,
    callback: (View) -> Unit):SpannableString
{
    return toSpannable().apply {
        // For example, end = 3 on "Hello" covers 0 to 3, which is "Hel"; the exclusive flags keep
        // text inserted at either edge outside the span.
        setSpan(ClickSpan(callback), if(start == -1) 0 else start, if(end == -1) length else end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun CharSequence.toSpannable(): SpannableString {
    // Any other CharSequence is copied into a new SpannableString.
    return (this as? SpannableString) ?: SpannableString(this)
}

fun CharSequence.setBold(start: Int = -1, end: Int = -1): SpannableString {
    return toSpannable().apply {
        setSpan(StyleSpan(Typeface.BOLD), if(start == -1) 0 else start,
            if(end == -1) length else end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun CharSequence.setForegroundColor(color: Int, start: Int = -1, end: Int = -1): SpannableString {
    return toSpannable().apply {
        setSpan(ForegroundColorSpan(color), if(start == -1) 0 else start,
            if(end == -1) length else end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun CharSequence.setAbsoluteSize(size: Int, start: Int = -1, end: Int = -1): SpannableString {
    return toSpannable().apply {
        // The size is in dp and goes through dp (to pixels) before the span is built.
        setSpan(AbsoluteSizeSpan(size.dp), if(start == -1) 0 else start,
            if(end == -1) length else end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
