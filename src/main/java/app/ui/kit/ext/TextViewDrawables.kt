package app.ui.kit.ext

import android.widget.TextView

/** Sets the text view's compound drawables by resource id; an id of 0 or less leaves that side empty. */
fun setTextViewDrawable(view: TextView, left: Int, top: Int, right: Int, bottom: Int) {
    view.setCompoundDrawablesWithIntrinsicBounds(left.coerceAtLeast(0), top.coerceAtLeast(0), right.coerceAtLeast(0), bottom.coerceAtLeast(0))
}
