package com.norvivex.slm.engine.form.view

import android.view.View
import android.widget.LinearLayout

/** Full width, content height, as a child of a vertical LinearLayout. */
fun View.setLinearParams() {
    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
}
