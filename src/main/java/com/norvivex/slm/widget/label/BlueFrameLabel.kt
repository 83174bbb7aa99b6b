/*
 * A pill-shaped label with a blue frame, blue text and no fill. Its stroke is 1px wide and its
 * corner radius is 100dp.
 */
package com.norvivex.slm.widget.label

import android.content.Context
import android.util.AttributeSet
import app.ext.colorCompat
import com.norvivex.slm.R

class BlueFrameLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CustomStyleLabel(context, attrs, defStyleAttr){

    override val labelFrameColor: Int
        get() = context.colorCompat(R.color.label_blue_frame)

    /**
     * A fill of 0 is the same as Color.TRANSPARENT, so CustomStyleLabel skips setColor and the
     * background stays unfilled.
     */
    override val labelFillColor: Int
        get() = 0
    override val labelTextColor: Int
        get() = context.colorCompat(R.color.label_blue_text)
    override val labelFrameSize: Int
        get() = 1
    override val radius: Float
        get() = 100f
}
