/*
 * A pill label whose frame follows the current text colour. Its fill is that colour passed through
 * withAlpha with alpha 0.1f. Each call to setTextColor rebuilds the background, so changing the
 * text colour later restyles the whole label.
 */
package com.norvivex.slm.widget.label

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import app.base.common.util.color.withAlpha
import app.util.dpToPx

class FillFrameLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CustomStyleLabel(context, attrs, defStyleAttr){
    override val labelFillColor: Int
        get() = labelTextColor.withAlpha(alpha = 0.1f)
    override val labelFrameColor: Int
        get() = currentTextColor
    override val labelTextColor: Int
        get() = currentTextColor
    override val labelFrameSize: Int
        get() = 1
    override val radius: Float
        get() = 100f

    /**
     * super.setTextColor runs first, so labelTextColor, which reads currentTextColor, already
     * holds the new colour when the fill is worked out. The stroke uses the argument color
     * directly.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        val drawable = GradientDrawable().apply {
            cornerRadius = radius.dpToPx()
            val fillColor = labelTextColor.withAlpha(alpha = 0.1f)
            if (fillColor != Color.TRANSPARENT) {
                setColor(fillColor)
            }
            if (color != Color.TRANSPARENT){
                setStroke(labelFrameSize, color)
            }
        }
        background = drawable
    }
}
