package app.base.util.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.util.dp

/** Gives this view the look of a workbench card: a white background with 8dp rounded corners. */
fun View.applyCardStyle() {
    background = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = dp(8).toFloat()
    }
}
