/*
 * A text view whose text colour and rounded background come from values that subclasses supply.
 * Subclasses provide the fill, frame and text colours, the frame width and the corner radius. The
 * base class applies them once, while the view is being constructed.
 */
package com.norvivex.slm.widget.label

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import app.util.dpToPx

abstract class CustomStyleLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @get:ColorInt
    abstract val labelFillColor: Int
    @get:ColorInt
    abstract val labelFrameColor: Int
    @get:ColorInt
    abstract val labelTextColor: Int
    /**
     * The frame width is passed to setStroke in pixels as given. The radius is in dp and is
     * converted with dpToPx.
     */
    abstract val labelFrameSize: Int
    abstract val radius: Float


    /**
     * This block runs before any subclass initialisers, so subclasses must return these values
     * from getters rather than from fields set in their own constructors.
     */
    init {
        setTextColor(labelTextColor)
        val drawable = GradientDrawable().apply {
            cornerRadius = radius.dpToPx()
            // A transparent fill or frame colour skips that part, leaving the drawable without a
            // fill or a stroke.
            if (labelFillColor != Color.TRANSPARENT) {
                setColor(labelFillColor)
            }
            if (labelFrameColor != Color.TRANSPARENT){
                setStroke(labelFrameSize, labelFrameColor)
            }
        }
        background = drawable
    }
}
