/*
 * A text view that styles itself once, at construction: it reads a corner radius, a frame width
 * and frame, fill and text colors from a style, sets the text color, and builds a rounded
 * GradientDrawable as its background.
 */
package com.mitara.app.view.label

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.norvivex.slm.R

class ThemeLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var radius: Float = 0f
        private set
    var frameSize: Float = 0f
        private set

    @ColorInt
    val labelFrameColor: Int
    @ColorInt
    val labelFillColor: Int
    @ColorInt
    val labelTextColor: Int

    init {
        // Attributes come from the style resource passed as defStyleAttr, and the array must be
        // recycled only after every read.
        val array = context.obtainStyledAttributes(defStyleAttr, R.styleable.ThemeLabel)
        // This is read as a plain float, not a dimension, so it reaches cornerRadius as pixels
        // with no density scaling.
        radius = array.getFloat(R.styleable.ThemeLabel_tl_radius, radius)
        frameSize = array.getDimension(R.styleable.ThemeLabel_tl_frameSize, frameSize)
        // Only the state list's default color is kept; a missing attribute gives 0.
        labelFrameColor = array.getColorStateList(R.styleable.ThemeLabel_tl_frameColor)?.defaultColor ?: 0
        labelFillColor = array.getColorStateList(R.styleable.ThemeLabel_tl_fillColor)?.defaultColor ?: 0
        labelTextColor = array.getColorStateList(R.styleable.ThemeLabel_tl_textColor)?.defaultColor ?: 0
        array.recycle()

        // 设置文本颜色
        setTextColor(labelTextColor)
        // 设置背景颜色和边框
        val background = GradientDrawable()
        background.cornerRadius = radius
        // A fully transparent color (0) cannot be told apart from an unset one, so both leave the
        // background unfilled.
        if (labelFillColor != 0) {
            background.setColor(labelFillColor)
        }
        if (labelFrameColor != 0) {
            // The width is truncated to whole pixels, so 2.7 becomes 2.
            background.setStroke(frameSize.toInt(), labelFrameColor)
        }
        setBackground(background)
    }
}
