/*
 * Draws the view as a filled shape whose corner radius is half its shorter side, so a 40x100 view
 * gets radius 20: a circle when square, a pill otherwise. onMeasure reads the color from a plain
 * color background and then replaces that background with the rounded drawable.
 */
package com.norvivex.slm.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.min

/** 圆 */
class CircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @JvmField
    @ColorInt
    var color = Color.BLACK

    init {
        (background as? ColorDrawable)?.let {
            color = it.color
        }
    }

    @SuppressLint("DrawAllocation")
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (background as? ColorDrawable)?.let {
            color = it.color
        }
        background = GradientDrawable().apply {
            cornerRadius = min(measuredHeight, measuredWidth).toFloat() / 2
            setColor(this@CircleView.color)
        }
    }

    /* -- logic -- */
    fun setColor(@ColorInt color: Int) {
        // This sets a plain ColorDrawable. requestLayout makes onMeasure run again, which reads
        // that color back and rebuilds the rounded background.
        setBackgroundColor(color)
        requestLayout()
    }
}
