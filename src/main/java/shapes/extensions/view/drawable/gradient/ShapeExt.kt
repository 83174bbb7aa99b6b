package shapes.extensions.view.drawable.gradient

import android.graphics.drawable.GradientDrawable
import android.view.View

// A view's background as a GradientDrawable that the shape attributes are drawn into: the background
// itself when it is one, else a new GradientDrawable set as the background.

val View.shape: GradientDrawable
    get() = background as? GradientDrawable ?: GradientDrawable().also { background = it }

fun View.getShapeDrawable(): GradientDrawable = shape

fun View.shapeDrawable(): GradientDrawable = shape

val View.backgroundShape: GradientDrawable
    get() = shape

fun View.setGradientOrientation(orientation: GradientDrawable.Orientation) {
    shape.orientation = orientation
}

fun View.setGradientColors(colors: IntArray) {
    shape.colors = colors
}

/** Corner radii in pixels: x and y of top-left, top-right, bottom-right, bottom-left. */
fun View.setCornerRadii(radii: FloatArray) {
    shape.cornerRadii = radii
}

/** Corner radii in pixels, given one by one (`setShapeCornerRadii(50.dp, 50.dp, 0f, 0f, ...)`). */
fun View.setShapeCornerRadii(vararg radii: Number) =
    setCornerRadii(FloatArray(radii.size) { radii[it].toFloat() })
