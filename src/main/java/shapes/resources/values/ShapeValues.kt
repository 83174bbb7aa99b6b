package shapes.resources.values

import android.graphics.drawable.GradientDrawable

/**
 * The GradientDrawable values the shape views' attributes select by index: shape (rectangle, oval,
 * line, ring), gradient type (linear, radial, sweep) and gradient orientation (in
 * GradientDrawable.Orientation's order, top-bottom first).
 */
object ShapeValues {

    @JvmField
    val shapeType = intArrayOf(
        GradientDrawable.RECTANGLE,
        GradientDrawable.OVAL,
        GradientDrawable.LINE,
        GradientDrawable.RING,
    )

    @JvmField
    val gradientType = intArrayOf(
        GradientDrawable.LINEAR_GRADIENT,
        GradientDrawable.RADIAL_GRADIENT,
        GradientDrawable.SWEEP_GRADIENT,
    )

    @JvmField
    val gradientOrientation: Array<GradientDrawable.Orientation> = GradientDrawable.Orientation.values()
}
