/*
 * Styles a FrameLayout's shape drawable from XML attributes. The init block copies every shapeFl
 * attribute into locals, recycles the TypedArray, then applies only the values that were set. The
 * order is shape type, fill, stroke, gradient type, orientation, gradient colors, uniform radius
 * and per-corner radii. Colors are nullable and skipped when null, while sizes and radii are
 * compared against -1. Radii pass through dpToPx but the stroke width does not. The logic matches
 * RShapeEditText with its own attribute set.
 */
package com.dorvovio.shape

import shapes.extensions.view.drawable.gradient.setCornerRadii
import shapes.extensions.view.drawable.gradient.setGradientColors
import shapes.extensions.view.drawable.gradient.setGradientOrientation
import shapes.extensions.view.drawable.gradient.shape
import shapes.resources.values.ShapeValues

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.norvivex.slm.R

/**
 * Reads the shape attributes once at construction and applies them to the drawable obtained
 * through the shape helpers.
 */
class RShapeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Converts using Resources.getSystem() display metrics, so the result follows the device
     * density; 4 dp at density 3.0 is 12 px.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }

    init {
        // defStyleAttr goes only to the FrameLayout constructor; this read uses attrs and the
        // theme with no default style.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RShapeFrameLayout)
        val shapeFlType = typedArray.getInt(R.styleable.RShapeFrameLayout_shapeFlType, 0)
        // -1 marks an attribute as unset for the sizes and radii read below; unset colors are null.
        val shapeFlBgColor = if (typedArray.hasValue(R.styleable.RShapeFrameLayout_shapeFlBgColor)) typedArray.getColor(R.styleable.RShapeFrameLayout_shapeFlBgColor, 0) else null
        // Stroke width stays in raw integer units and is never run through dpToPx.
        val shapeFlStrokeSize = typedArray.getInt(R.styleable.RShapeFrameLayout_shapeFlStrokeSize, -1)
        // Defaults to 0, a transparent color, if only a width is set.
        val shapeFlStrokeColor = typedArray.getColor(R.styleable.RShapeFrameLayout_shapeFlStrokeColor, 0)
        val shapeFlGradientType = typedArray.getInt(R.styleable.RShapeFrameLayout_shapeFlGradientType, -1)
        val shapeFlGradientOrientation = typedArray.getInt(R.styleable.RShapeFrameLayout_shapeFlGradientOrientation, -1)
        val shapeFlGradientColor1 = if (typedArray.hasValue(R.styleable.RShapeFrameLayout_shapeFlGradientColor1)) typedArray.getColor(R.styleable.RShapeFrameLayout_shapeFlGradientColor1, 0) else null
        val shapeFlGradientColor2 = if (typedArray.hasValue(R.styleable.RShapeFrameLayout_shapeFlGradientColor2)) typedArray.getColor(R.styleable.RShapeFrameLayout_shapeFlGradientColor2, 0) else null
        val shapeFlGradientColor3 = if (typedArray.hasValue(R.styleable.RShapeFrameLayout_shapeFlGradientColor3)) typedArray.getColor(R.styleable.RShapeFrameLayout_shapeFlGradientColor3, 0) else null
        val shapeFlGradientColor4 = if (typedArray.hasValue(R.styleable.RShapeFrameLayout_shapeFlGradientColor4)) typedArray.getColor(R.styleable.RShapeFrameLayout_shapeFlGradientColor4, 0) else null
        val shapeFlGradientColor5 = if (typedArray.hasValue(R.styleable.RShapeFrameLayout_shapeFlGradientColor5)) typedArray.getColor(R.styleable.RShapeFrameLayout_shapeFlGradientColor5, 0) else null
        val shapeFlGradientColor6 = if (typedArray.hasValue(R.styleable.RShapeFrameLayout_shapeFlGradientColor6)) typedArray.getColor(R.styleable.RShapeFrameLayout_shapeFlGradientColor6, 0) else null
        val shapeFlGradientColor7 = if (typedArray.hasValue(R.styleable.RShapeFrameLayout_shapeFlGradientColor7)) typedArray.getColor(R.styleable.RShapeFrameLayout_shapeFlGradientColor7, 0) else null
        val shapeFlGradientColor8 = if (typedArray.hasValue(R.styleable.RShapeFrameLayout_shapeFlGradientColor8)) typedArray.getColor(R.styleable.RShapeFrameLayout_shapeFlGradientColor8, 0) else null
        // Corner values are dp floats, turned into pixels only at the point of use.
        val shapeFlRadius = typedArray.getFloat(R.styleable.RShapeFrameLayout_shapeFlRadius, -1f)
        val shapeFlLeftTopRadius = typedArray.getFloat(R.styleable.RShapeFrameLayout_shapeFlLeftTopRadius, -1f)
        val shapeFlRightTopRadius = typedArray.getFloat(R.styleable.RShapeFrameLayout_shapeFlRightTopRadius, -1f)
        val shapeFlLeftBottomRadius = typedArray.getFloat(R.styleable.RShapeFrameLayout_shapeFlLeftBottomRadius, -1f)
        val shapeFlRightBottomRadius = typedArray.getFloat(R.styleable.RShapeFrameLayout_shapeFlRightBottomRadius, -1f)

        // Every value has already been copied out, so no typedArray call may follow this line.
        typedArray.recycle()

        // shapeFlType indexes ShapeValues.shapeType and must lie within it. When unset, entry
        // 0 is used.
        shape.setShape(ShapeValues.shapeType[shapeFlType])

        // Applied whenever the attribute is present, including an explicit 0; an absent attribute
        // leaves the fill as it was.
        if (shapeFlBgColor != null) {
            shape.setColor(shapeFlBgColor)
        }

        // A stroke needs a size; a color given without a size is read but never applied.
        if (shapeFlStrokeSize != -1) {
            shape.setStroke(shapeFlStrokeSize, shapeFlStrokeColor)
        }

        if (shapeFlGradientType != -1) {
            // Type and orientation values index ShapeValues arrays and must lie within them.
            shape.setGradientType(ShapeValues.gradientType[shapeFlGradientType])
        }

        if (shapeFlGradientOrientation != -1) {
            // Orientation is set through the imported view-level helper rather than on shape
            // directly.
            setGradientOrientation(ShapeValues.gradientOrientation[shapeFlGradientOrientation])
        }

        // Colors keep attribute order with the gaps dropped; colors 2 and 7 alone give the
        // two-entry array [c2, c7], and no entries means no setGradientColors call.
        val shapeFlGradientColors = arrayListOf<Int>()
        if (shapeFlGradientColor1 != null) {
            shapeFlGradientColors.add(shapeFlGradientColor1)
        }

        if (shapeFlGradientColor2 != null) {
            shapeFlGradientColors.add(shapeFlGradientColor2)
        }

        if (shapeFlGradientColor3 != null) {
            shapeFlGradientColors.add(shapeFlGradientColor3)
        }

        if (shapeFlGradientColor4 != null) {
            shapeFlGradientColors.add(shapeFlGradientColor4)
        }

        if (shapeFlGradientColor5 != null) {
            shapeFlGradientColors.add(shapeFlGradientColor5)
        }

        if (shapeFlGradientColor6 != null) {
            shapeFlGradientColors.add(shapeFlGradientColor6)
        }

        if (shapeFlGradientColor7 != null) {
            shapeFlGradientColors.add(shapeFlGradientColor7)
        }

        if (shapeFlGradientColor8 != null) {
            shapeFlGradientColors.add(shapeFlGradientColor8)
        }

        if (shapeFlGradientColors.isNotEmpty()) {
            setGradientColors(shapeFlGradientColors.toIntArray())
        }

        // The uniform radius comes first, and if any corner attribute is set, the per-corner call
        // below runs after it.
        if (shapeFlRadius != -1f) {
            val dpToPx = dpToPx(shapeFlRadius)
            shape.setCornerRadius(dpToPx)
        }

        // Setting any single corner attribute triggers the whole eight-value array.
        if (shapeFlLeftTopRadius != -1f || shapeFlRightTopRadius != -1f || shapeFlLeftBottomRadius != -1f || shapeFlRightBottomRadius != -1f) {
            // Holds an x,y pair for each corner in the order top-left, top-right, bottom-right,
            // bottom-left, which is why right-bottom comes before left-bottom here.
            val radiusArr: FloatArray = floatArrayOf(dpToPx(shapeFlLeftTopRadius), dpToPx(shapeFlLeftTopRadius), dpToPx(shapeFlRightTopRadius), dpToPx(shapeFlRightTopRadius), dpToPx(shapeFlRightBottomRadius), dpToPx(shapeFlRightBottomRadius), dpToPx(shapeFlLeftBottomRadius), dpToPx(shapeFlLeftBottomRadius))
            setCornerRadii(radiusArr)
        }
    }
}
