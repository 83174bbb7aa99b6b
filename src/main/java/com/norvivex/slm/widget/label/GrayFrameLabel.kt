/*
 * A pill-shaped label with a grey frame, grey text and no fill. Its stroke is 1px wide and its
 * corner radius is 100dp.
 */
package com.norvivex.slm.widget.label

import android.content.Context
import android.util.AttributeSet
import app.ext.colorCompat
import com.norvivex.slm.R

class GrayFrameLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CustomStyleLabel(context, attrs, defStyleAttr){

    override val labelFrameColor: Int
        get() = context.colorCompat(R.color.label_gray_frame)

    /**
     * 0 equals Color.TRANSPARENT, so the base class gives this label no fill.
     */
    override val labelFillColor: Int
        get() = 0
    override val labelTextColor: Int
        get() = context.colorCompat(R.color.label_gray_text)
    override val labelFrameSize: Int
        get() = 1
    override val radius: Float
        get() = 100f
}
