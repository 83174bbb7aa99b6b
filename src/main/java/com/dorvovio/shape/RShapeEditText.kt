/*
 * Styles an AppCompatEditText from XML attributes. The init block copies every shape attribute
 * into locals and recycles the TypedArray. It then applies each value that was set, in a fixed
 * order: shape type, fill color, stroke, gradient type, orientation, gradient colors, uniform
 * radius and per-corner radii. Radii are given in dp and converted to pixels by dpToPx, while the
 * stroke size is passed on unconverted.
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

import androidx.appcompat.widget.AppCompatEditText
import com.norvivex.slm.R

/**
 * Reads the shape attributes once at construction and applies them to the drawable obtained
 * through the shape helpers.
 */
class RShapeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    /**
     * Uses the system display metrics rather than this view's context; at density 2.0, 8 dp gives
     * 16 px.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }

    init {
        // All attributes are copied into locals here because the TypedArray is recycled before any
        // of them is applied.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RShapeEditText)
        val shapeEtType = typedArray.getInt(R.styleable.RShapeEditText_shapeEtType, 0)
        // -1 marks an attribute as unset for the sizes and radii read below; unset colors are null.
        val shapeEtBgColor = if (typedArray.hasValue(R.styleable.RShapeEditText_shapeEtBgColor)) typedArray.getColor(R.styleable.RShapeEditText_shapeEtBgColor, 0) else null
        // Stroke size is read as a plain integer and reaches setStroke without dp conversion.
        val shapeEtStrokeSize = typedArray.getInt(R.styleable.RShapeEditText_shapeEtStrokeSize, -1)
        // Stroke color defaults to 0, fully transparent, when only a stroke size is given.
        val shapeEtStrokeColor = typedArray.getColor(R.styleable.RShapeEditText_shapeEtStrokeColor, 0)
        val shapeEtGradientType = typedArray.getInt(R.styleable.RShapeEditText_shapeEtGradientType, -1)
        val shapeEtGradientOrientation = typedArray.getInt(R.styleable.RShapeEditText_shapeEtGradientOrientation, -1)
        val shapeEtGradientColor1 = if (typedArray.hasValue(R.styleable.RShapeEditText_shapeEtGradientColor1)) typedArray.getColor(R.styleable.RShapeEditText_shapeEtGradientColor1, 0) else null
        val shapeEtGradientColor2 = if (typedArray.hasValue(R.styleable.RShapeEditText_shapeEtGradientColor2)) typedArray.getColor(R.styleable.RShapeEditText_shapeEtGradientColor2, 0) else null
        val shapeEtGradientColor3 = if (typedArray.hasValue(R.styleable.RShapeEditText_shapeEtGradientColor3)) typedArray.getColor(R.styleable.RShapeEditText_shapeEtGradientColor3, 0) else null
        val shapeEtGradientColor4 = if (typedArray.hasValue(R.styleable.RShapeEditText_shapeEtGradientColor4)) typedArray.getColor(R.styleable.RShapeEditText_shapeEtGradientColor4, 0) else null
        val shapeEtGradientColor5 = if (typedArray.hasValue(R.styleable.RShapeEditText_shapeEtGradientColor5)) typedArray.getColor(R.styleable.RShapeEditText_shapeEtGradientColor5, 0) else null
        val shapeEtGradientColor6 = if (typedArray.hasValue(R.styleable.RShapeEditText_shapeEtGradientColor6)) typedArray.getColor(R.styleable.RShapeEditText_shapeEtGradientColor6, 0) else null
        val shapeEtGradientColor7 = if (typedArray.hasValue(R.styleable.RShapeEditText_shapeEtGradientColor7)) typedArray.getColor(R.styleable.RShapeEditText_shapeEtGradientColor7, 0) else null
        val shapeEtGradientColor8 = if (typedArray.hasValue(R.styleable.RShapeEditText_shapeEtGradientColor8)) typedArray.getColor(R.styleable.RShapeEditText_shapeEtGradientColor8, 0) else null
        // Radii are floats in dp and are converted only when they are applied below.
        val shapeEtRadius = typedArray.getFloat(R.styleable.RShapeEditText_shapeEtRadius, -1f)
        val shapeEtLeftTopRadius = typedArray.getFloat(R.styleable.RShapeEditText_shapeEtLeftTopRadius, -1f)
        val shapeEtRightTopRadius = typedArray.getFloat(R.styleable.RShapeEditText_shapeEtRightTopRadius, -1f)
        val shapeEtLeftBottomRadius = typedArray.getFloat(R.styleable.RShapeEditText_shapeEtLeftBottomRadius, -1f)
        val shapeEtRightBottomRadius = typedArray.getFloat(R.styleable.RShapeEditText_shapeEtRightBottomRadius, -1f)

        // Recycling must follow the last read, since the TypedArray cannot be read after this
        // call.
        typedArray.recycle()

        // shapeEtType indexes ShapeValues.shapeType and must lie within it. When unset, entry
        // 0 is used.
        shape.setShape(ShapeValues.shapeType[shapeEtType])

        // A present attribute is applied even when its value is 0; a missing one leaves the fill
        // untouched.
        if (shapeEtBgColor != null) {
            shape.setColor(shapeEtBgColor)
        }

        // A stroke is set only when its size is given, so a stroke color on its own has no effect.
        if (shapeEtStrokeSize != -1) {
            shape.setStroke(shapeEtStrokeSize, shapeEtStrokeColor)
        }

        if (shapeEtGradientType != -1) {
            // Type and orientation values index ShapeValues arrays and must lie within them.
            shape.setGradientType(ShapeValues.gradientType[shapeEtGradientType])
        }

        if (shapeEtGradientOrientation != -1) {
            // Orientation goes through the imported setGradientOrientation helper on this view,
            // not through a call on shape.
            setGradientOrientation(ShapeValues.gradientOrientation[shapeEtGradientOrientation])
        }

        // Set colors are gathered in attribute order and unset ones are skipped; with only colors
        // 1, 3 and 5 set, the array is [c1, c3, c5]. An empty list skips setGradientColors.
        val shapeEtGradientColors = arrayListOf<Int>()
        if (shapeEtGradientColor1 != null) {
            shapeEtGradientColors.add(shapeEtGradientColor1)
        }

        if (shapeEtGradientColor2 != null) {
            shapeEtGradientColors.add(shapeEtGradientColor2)
        }

        if (shapeEtGradientColor3 != null) {
            shapeEtGradientColors.add(shapeEtGradientColor3)
        }

        if (shapeEtGradientColor4 != null) {
            shapeEtGradientColors.add(shapeEtGradientColor4)
        }

        if (shapeEtGradientColor5 != null) {
            shapeEtGradientColors.add(shapeEtGradientColor5)
        }

        if (shapeEtGradientColor6 != null) {
            shapeEtGradientColors.add(shapeEtGradientColor6)
        }

        if (shapeEtGradientColor7 != null) {
            shapeEtGradientColors.add(shapeEtGradientColor7)
        }

        if (shapeEtGradientColor8 != null) {
            shapeEtGradientColors.add(shapeEtGradientColor8)
        }

        if (shapeEtGradientColors.isNotEmpty()) {
            setGradientColors(shapeEtGradientColors.toIntArray())
        }

        // The uniform radius is applied first, so the per-corner radii below are the last radius
        // call made.
        if (shapeEtRadius != -1f) {
            val dpToPx = dpToPx(shapeEtRadius)
            shape.setCornerRadius(dpToPx)
        }

        if (shapeEtLeftTopRadius != -1f || shapeEtRightTopRadius != -1f || shapeEtLeftBottomRadius != -1f || shapeEtRightBottomRadius != -1f) {
            // Holds an x and y radius for each corner, clockwise from top-left: top-left,
            // top-right, bottom-right, bottom-left. This differs from the order in which the
            // attributes were read above.
            val radiusArr: FloatArray = floatArrayOf(dpToPx(shapeEtLeftTopRadius), dpToPx(shapeEtLeftTopRadius), dpToPx(shapeEtRightTopRadius), dpToPx(shapeEtRightTopRadius), dpToPx(shapeEtRightBottomRadius), dpToPx(shapeEtRightBottomRadius), dpToPx(shapeEtLeftBottomRadius), dpToPx(shapeEtLeftBottomRadius))
            setCornerRadii(radiusArr)
        }
    }
}
