package app.base.common.util.ext

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/** The view's shape background, made a plain GradientDrawable first when it is anything else. */
private fun View.shapeBackground(): GradientDrawable =
    (background?.mutate() as? GradientDrawable) ?: GradientDrawable().also { background = it }

/** Outlines the view's shape background with a [width]-pixel stroke of [color]. */
fun View.setShapeStroke(width: Int, @ColorInt color: Int) = shapeBackground().setStroke(width, color)

/** Fills the view's shape background with [color]. */
fun View.setShapeBackgroundColor(@ColorInt color: Int) = shapeBackground().setColor(color)
