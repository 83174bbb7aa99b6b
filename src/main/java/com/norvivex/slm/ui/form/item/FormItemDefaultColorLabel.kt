package com.norvivex.slm.ui.form.item

import android.content.Context
import android.util.AttributeSet
import app.ext.getColorRes
import com.norvivex.slm.R
import com.norvivex.slm.widget.label.CustomStyleLabel

/**
 * Form label with fixed geometry. Fill, frame and text colours come from the
 * low_code_form_default_color_label resources and are resolved on each call through the view's
 * context.
 */
class FormItemDefaultColorLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomStyleLabel(context, attrs, defStyleAttr) {

    override fun getRadius(): Float {
        return 100F
    }

    override fun getLabelFrameSize(): Int {
        return 1
    }

    override fun getLabelFillColor(): Int {
        return context.getColorRes(R.color.low_code_form_default_color_label_fill)
    }

    override fun getLabelFrameColor(): Int {
        return context.getColorRes(R.color.low_code_form_default_color_label_frame)
    }

    override fun getLabelTextColor(): Int {
        return context.getColorRes(R.color.low_code_form_default_color_label_text)
    }
}
