package app.ktx.common.view

import android.view.View

/** Sets the given sides' padding; a side not named keeps its current padding. */
fun View.setViewPadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/** Shows the view, or takes it out of the layout (GONE) when [visible] is false. */
fun View.setViewVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
