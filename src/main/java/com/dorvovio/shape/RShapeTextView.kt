/*
 * Builds the background shape of an AppCompatTextView from XML attributes during construction. The
 * three-argument constructor reads every styled attribute into locals and recycles the array. It
 * then sets the shape type and applies each fill, stroke, gradient and radius value that was
 * given, through the imported shape extension and the gradient and corner helpers. dpToPx converts
 * dp radii to pixels, and cornerPx wraps it so that per-corner values that were not set become 0.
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

import androidx.appcompat.widget.AppCompatTextView

class RShapeTextView : AppCompatTextView {

    /**
     * The shorter constructors pass null attributes and style 0 on to the three-argument
     * constructor, which does all the work.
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
        val typeArray = context.obtainStyledAttributes(attrs, Styleable.RShapeTextView)
        // A missing type attribute yields 0, which selects the entry at 0 in ShapeValues.shapeType
        // below.
        val type = typeArray.getInt(Styleable.RShapeTextView_shapeTvType, 0)
        // -1, or null for colors, stands for an absent attribute in each optional value below. Each
        // step runs only when its value is set.
        val bgColor = if (typeArray.hasValue(Styleable.RShapeTextView_shapeTvBgColor)) typeArray.getColor(Styleable.RShapeTextView_shapeTvBgColor, 0) else null
        // The stroke width is an int passed as is, without dp conversion; an explicit -1 in XML
        // reads as if it were unset.
        val strokeSize = typeArray.getInt(Styleable.RShapeTextView_shapeTvStrokeSize, -1)
        // The stroke color defaults to 0 and matters only when a stroke size is present; a size
        // given without a color therefore strokes with color 0.
        val strokeColor = typeArray.getColor(Styleable.RShapeTextView_shapeTvStrokeColor, 0)
        val gradientType = typeArray.getInt(Styleable.RShapeTextView_shapeTvGradientType, -1)
        val gradientOrientation =
            typeArray.getInt(Styleable.RShapeTextView_shapeTvGradientOrientation, -1)
        // hasValue is used for colors because any int, including -1 (0xFFFFFFFF, opaque white), is
        // a legal color, so no sentinel value is free.
        val gradientColor1 = if (typeArray.hasValue(Styleable.RShapeTextView_shapeTvGradientColor1)) typeArray.getColor(Styleable.RShapeTextView_shapeTvGradientColor1, 0) else null
        val gradientColor2 = if (typeArray.hasValue(Styleable.RShapeTextView_shapeTvGradientColor2)) typeArray.getColor(Styleable.RShapeTextView_shapeTvGradientColor2, 0) else null
        val gradientColor3 = if (typeArray.hasValue(Styleable.RShapeTextView_shapeTvGradientColor3)) typeArray.getColor(Styleable.RShapeTextView_shapeTvGradientColor3, 0) else null
        val gradientColor4 = if (typeArray.hasValue(Styleable.RShapeTextView_shapeTvGradientColor4)) typeArray.getColor(Styleable.RShapeTextView_shapeTvGradientColor4, 0) else null
        val gradientColor5 = if (typeArray.hasValue(Styleable.RShapeTextView_shapeTvGradientColor5)) typeArray.getColor(Styleable.RShapeTextView_shapeTvGradientColor5, 0) else null
        val gradientColor6 = if (typeArray.hasValue(Styleable.RShapeTextView_shapeTvGradientColor6)) typeArray.getColor(Styleable.RShapeTextView_shapeTvGradientColor6, 0) else null
        val gradientColor7 = if (typeArray.hasValue(Styleable.RShapeTextView_shapeTvGradientColor7)) typeArray.getColor(Styleable.RShapeTextView_shapeTvGradientColor7, 0) else null
        val gradientColor8 = if (typeArray.hasValue(Styleable.RShapeTextView_shapeTvGradientColor8)) typeArray.getColor(Styleable.RShapeTextView_shapeTvGradientColor8, 0) else null
        // The radius attributes are dp floats and are turned into pixels only at the point of use.
        val radius = typeArray.getFloat(Styleable.RShapeTextView_shapeTvRadius, -1f)
        val leftTopRadius = typeArray.getFloat(Styleable.RShapeTextView_shapeTvLeftTopRadius, -1f)
        val rightTopRadius = typeArray.getFloat(Styleable.RShapeTextView_shapeTvRightTopRadius, -1f)
        val leftBottomRadius = typeArray.getFloat(Styleable.RShapeTextView_shapeTvLeftBottomRadius, -1f)
        val rightBottomRadius =
            typeArray.getFloat(Styleable.RShapeTextView_shapeTvRightBottomRadius, -1f)
        // All reads must finish before recycle, since the TypedArray may not be touched after it
        // is returned.
        typeArray.recycle()

        // This step always runs, and the int read for the type is used directly as the key into
        // ShapeValues.shapeType; the gradient type and orientation are used the same way with
        // their tables.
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
            // Orientation is set through an imported helper on this view instead of on shape, as
            // are the gradient colors below.
            setGradientOrientation(ShapeValues.gradientOrientation[gradientOrientation])
        }
        // Set colors are appended in order 1 to 8 and unset ones are left out, so setting colors 2
        // and 5 gives the two-element array [color2, color5].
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
        // An empty list skips the call entirely, so the gradient helper never receives a
        // zero-length array.
        if (colorList.isNotEmpty()) {
            setGradientColors(colorList.toIntArray())
        }
        // The uniform radius is set first; if any corner is also set, the per-corner call follows
        // and is the later of the two.
        if (radius != -1f) {
            shape.cornerRadius = dpToPx(radius)
        }
        // Any one corner being set triggers this call. Every corner passes through cornerPx, so at
        // density 2.0, with only left top set to 6 dp, the array is [12, 12, 0, 0, 0, 0, 0, 0].
        if (leftTopRadius != -1f || rightTopRadius != -1f || leftBottomRadius != -1f || rightBottomRadius != -1f) {
            setCornerRadii(
                floatArrayOf(
                    cornerPx(leftTopRadius),
                    cornerPx(leftTopRadius),
                    cornerPx(rightTopRadius),
                    cornerPx(rightTopRadius),
                    cornerPx(rightBottomRadius),
                    cornerPx(rightBottomRadius),
                    cornerPx(leftBottomRadius),
                    cornerPx(leftBottomRadius),
                )
            )
        }
    }

    // Converts a dp value to pixels using the system display metrics.
    fun dpToPx(value: Float): Float {
        // Display metrics come from the system resources rather than this view's context; at
        // density 3.0, for example, 4 dp gives 12 px.
        val system = Resources.getSystem()
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, system.displayMetrics)
    }

    // An unset corner (-1) is drawn square.
    private fun cornerPx(value: Float): Float = if (value == -1f) 0f else dpToPx(value)
}
