package app.base.common.util.ext

import android.view.View
import androidx.annotation.ColorInt
import shapes.extensions.view.drawable.gradient.shape

/** Outlines the view's shape background with a [width]-pixel stroke of [color]. */
fun View.setShapeStroke(width: Int, @ColorInt color: Int) = shape.setStroke(width, color)

/** Fills the view's shape background with [color]. */
fun View.setShapeBackgroundColor(@ColorInt color: Int) = shape.setColor(color)
