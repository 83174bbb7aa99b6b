package app.view

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Paints this view with a background colour resource; by default the white card background that
 * process views sit on.
 */
fun View.applyBackgroundColor(@ColorRes colorRes: Int = android.R.color.white) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}
