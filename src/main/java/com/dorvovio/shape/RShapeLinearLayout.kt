/*
 * Builds a LinearLayout's background shape from XML attributes when the view is constructed. The
 * three-argument constructor reads every attribute into locals, recycles the styled array, and
 * then applies the values in a fixed order: shape type, fill, stroke, gradient type, orientation,
 * colors, radius and corners. The values go to the object reached through the imported shape
 * extension or to the imported gradient and corner helpers. Only the shape type is applied
 * unconditionally, and dpToPx converts radius values from dp before they are used.
 */
package com.dorvovio.shape

import shapes.extensions.view.drawable.gradient.setCornerRadii
import shapes.extensions.view.drawable.gradient.setGradientColors
import shapes.extensions.view.drawable.gradient.setGradientOrientation
import shapes.extensions.view.drawable.gradient.shape
import shapes.resources.values.ShapeValues
import com.norvivex.slm.R.styleable as Styleable

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

class RShapeLinearLayout : LinearLayout {
    /**
     * The one- and two-argument constructors delegate to the three-argument one with null
     * attributes and style 0, so all attribute reading happens there.
     */
    @JvmOverloads
    constructor(context: Context) : this(context, null, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typeArray = context.obtainStyledAttributes(attrs, Styleable.RShapeLinearLayout)
        // The shape type defaults to 0, so without the attribute the entry at 0 in
        // ShapeValues.shapeType is used when the shape is set below.
        val type = typeArray.getInt(Styleable.RShapeLinearLayout_shapeLlType, 0)
        // -1, or null for colors, means the attribute is absent, for every optional value below.
        // Each step runs only when its value is set.
        val bgColor = if (typeArray.hasValue(Styleable.RShapeLinearLayout_shapeLlBgColor)) typeArray.getColor(Styleable.RShapeLinearLayout_shapeLlBgColor, 0) else null
        // Stroke size is a plain int that is passed to setStroke without dp conversion; an
        // attribute written as exactly -1 cannot be told apart from an absent one.
        val strokeSize = typeArray.getInt(Styleable.RShapeLinearLayout_shapeLlStrokeSize, -1)
        // Stroke color falls back to 0 and is read only when a stroke size is set, so a size with
        // no color passes color 0.
        val strokeColor = typeArray.getColor(Styleable.RShapeLinearLayout_shapeLlStrokeColor, 0)
        val gradientType = typeArray.getInt(Styleable.RShapeLinearLayout_shapeLlGradientType, -1)
        val gradientOrientation =
            typeArray.getInt(Styleable.RShapeLinearLayout_shapeLlGradientOrientation, -1)
        // Colors use hasValue and null rather than a -1 default because -1 is a valid color int
        // (0xFFFFFFFF, opaque white), which a sentinel would mistake for an absent value.
        val gradientColor1 = if (typeArray.hasValue(Styleable.RShapeLinearLayout_shapeLlGradientColor1)) typeArray.getColor(Styleable.RShapeLinearLayout_shapeLlGradientColor1, 0) else null
        val gradientColor2 = if (typeArray.hasValue(Styleable.RShapeLinearLayout_shapeLlGradientColor2)) typeArray.getColor(Styleable.RShapeLinearLayout_shapeLlGradientColor2, 0) else null
        val gradientColor3 = if (typeArray.hasValue(Styleable.RShapeLinearLayout_shapeLlGradientColor3)) typeArray.getColor(Styleable.RShapeLinearLayout_shapeLlGradientColor3, 0) else null
        val gradientColor4 = if (typeArray.hasValue(Styleable.RShapeLinearLayout_shapeLlGradientColor4)) typeArray.getColor(Styleable.RShapeLinearLayout_shapeLlGradientColor4, 0) else null
        val gradientColor5 = if (typeArray.hasValue(Styleable.RShapeLinearLayout_shapeLlGradientColor5)) typeArray.getColor(Styleable.RShapeLinearLayout_shapeLlGradientColor5, 0) else null
        val gradientColor6 = if (typeArray.hasValue(Styleable.RShapeLinearLayout_shapeLlGradientColor6)) typeArray.getColor(Styleable.RShapeLinearLayout_shapeLlGradientColor6, 0) else null
        val gradientColor7 = if (typeArray.hasValue(Styleable.RShapeLinearLayout_shapeLlGradientColor7)) typeArray.getColor(Styleable.RShapeLinearLayout_shapeLlGradientColor7, 0) else null
        val gradientColor8 = if (typeArray.hasValue(Styleable.RShapeLinearLayout_shapeLlGradientColor8)) typeArray.getColor(Styleable.RShapeLinearLayout_shapeLlGradientColor8, 0) else null
        // Radii are read as plain floats in dp and are converted to pixels only when applied.
        val radius = typeArray.getFloat(Styleable.RShapeLinearLayout_shapeLlRadius, -1f)
        val leftTopRadius = typeArray.getFloat(Styleable.RShapeLinearLayout_shapeLlLeftTopRadius, -1f)
        val rightTopRadius = typeArray.getFloat(Styleable.RShapeLinearLayout_shapeLlRightTopRadius, -1f)
        val leftBottomRadius =
            typeArray.getFloat(Styleable.RShapeLinearLayout_shapeLlLeftBottomRadius, -1f)
        val rightBottomRadius =
            typeArray.getFloat(Styleable.RShapeLinearLayout_shapeLlRightBottomRadius, -1f)
        // Every read comes before recycle, because the TypedArray must not be used once it has
        // been returned.
        typeArray.recycle()

        // The int read for the type is used directly as the key into ShapeValues.shapeType, just
        // as gradientType and gradientOrientation are used for their own tables below.
        shape.setShape(ShapeValues.shapeType[type])
        if (bgColor != null) {
            shape.setColor(bgColor)
        }
        if (strokeSize != -1) {
            shape.setStroke(strokeSize, strokeColor)
        }
        if (gradientType != -1) {
            shape.setGradientType(ShapeValues.gradientType[gradientType])
        }
        if (gradientOrientation != -1) {
            // Orientation and gradient colors go through imported helpers called on this view, not
            // directly on shape.
            setGradientOrientation(ShapeValues.gradientOrientation[gradientOrientation])
        }
        // Gradient colors are collected in order 1 to 8 and unset ones are skipped, so gaps close
        // up: with only colors 1 and 3 set, the array is [color1, color3].
        val colorList = mutableListOf<Int>()
        if (gradientColor1 != null) {
            colorList.add(gradientColor1)
        }
        if (gradientColor2 != null) {
            colorList.add(gradientColor2)
        }
        if (gradientColor3 != null) {
            colorList.add(gradientColor3)
        }
        if (gradientColor4 != null) {
            colorList.add(gradientColor4)
        }
        if (gradientColor5 != null) {
            colorList.add(gradientColor5)
        }
        if (gradientColor6 != null) {
            colorList.add(gradientColor6)
        }
        if (gradientColor7 != null) {
            colorList.add(gradientColor7)
        }
        if (gradientColor8 != null) {
            colorList.add(gradientColor8)
        }
        // setGradientColors is called only when at least one gradient color is set, never with an
        // empty array.
        if (colorList.isNotEmpty()) {
            setGradientColors(colorList.toIntArray())
        }
        // The uniform radius is applied before the per-corner radii, so when both are set the
        // per-corner call comes last.
        if (radius != -1f) {
            shape.cornerRadius = dpToPx(radius)
        }
        // Setting any single corner triggers the per-corner call. Each corner gives two equal
        // entries, ordered left top, right top, right bottom, left bottom.
        if (leftTopRadius != -1f || rightTopRadius != -1f || leftBottomRadius != -1f || rightBottomRadius != -1f) {
            setCornerRadii(
                floatArrayOf(
                    dpToPx(leftTopRadius),
                    dpToPx(leftTopRadius),
                    dpToPx(rightTopRadius),
                    dpToPx(rightTopRadius),
                    dpToPx(rightBottomRadius),
                    dpToPx(rightBottomRadius),
                    dpToPx(leftBottomRadius),
                    dpToPx(leftBottomRadius),
                )
            )
        }
    }

    // Converts a dp value to pixels using the system display metrics.
    fun dpToPx(value: Float): Float {
        // The density comes from the system resources, not from this view's context; at density
        // 2.0, for example, 8 dp becomes 16 px.
        val system = Resources.getSystem()
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, system.displayMetrics)
    }
}
