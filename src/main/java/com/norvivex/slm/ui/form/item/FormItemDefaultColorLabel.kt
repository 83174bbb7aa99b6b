/*
 * Supplies fixed styling for a form-item label built on CustomStyleLabel: a radius of 100, a frame
 * size of 1, and fill, frame and text colors that are read from color resources each time they are
 * accessed.
 */
package com.norvivex.slm.ui.form.item

import android.content.Context
import android.util.AttributeSet
import app.ext.getColorRes
import com.norvivex.slm.R
import com.norvivex.slm.widget.label.CustomStyleLabel

class FormItemDefaultColorLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomStyleLabel(context, attrs, defStyleAttr) {

    override val radius: Float
        get() = 100F

    /**
     * The raw value 1 is returned as-is; this class does no density scaling.
     */
    override val labelFrameSize: Int
        get() = 1

    override val labelFillColor: Int
        get() = context.getColorRes(R.color.low_code_form_default_color_label_fill)

    override val labelFrameColor: Int
        get() = context.getColorRes(R.color.low_code_form_default_color_label_frame)

    override val labelTextColor: Int
        get() = context.getColorRes(R.color.low_code_form_default_color_label_text)
}
