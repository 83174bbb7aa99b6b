package app.view

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.norvivex.slm.R

/**
 * Paints this view with a background colour resource; by default the white card background that
 * process views sit on.
 */
fun View.applyBackgroundColor(@ColorRes colorRes: Int = R.color.fixed_bg_color1) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}
