package com.mitara.shadowlayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt

/**
 * A card: its children on a rounded background that casts a soft shadow (the view's elevation).
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val card = GradientDrawable().apply {
        cornerRadius = 8 * resources.displayMetrics.density
        setColor(Color.WHITE)
    }

    init {
        background = card
        elevation = 4 * resources.displayMetrics.density
    }

    /** The card's fill colour. */
    fun setLayoutBackground(@ColorInt color: Int) {
        card.setColor(color)
        invalidate()
    }
}
