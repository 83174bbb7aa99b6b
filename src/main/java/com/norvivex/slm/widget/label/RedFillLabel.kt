/*
 * A pill-shaped label with red fill, frame and text colours, each taken from its own colour
 * resource. Its stroke is 1px wide and its corner radius is 100dp.
 */
package com.norvivex.slm.widget.label

import android.content.Context
import android.util.AttributeSet
import app.ext.colorCompat
import com.norvivex.slm.R

class RedFillLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CustomStyleLabel(context, attrs, defStyleAttr){

    /**
     * A fully transparent resource colour here would make the base class skip the fill.
     */
    override val labelFillColor: Int
        get() = context.colorCompat(R.color.label_red_fill)

    override val labelFrameColor: Int
        get() = context.colorCompat(R.color.label_red_frame)

    override val labelTextColor: Int
        get() = context.colorCompat(R.color.label_red_text)

    override val labelFrameSize: Int
        get() = 1

    override val radius: Float
        get() = 100f
}
