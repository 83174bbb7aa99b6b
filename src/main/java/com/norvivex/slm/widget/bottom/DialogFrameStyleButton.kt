/*
 * Supplies the dialog_btn_*_frame_style color resources, a stroke of 2 and a corner radius of 5 to
 * CustomStyleButton, which builds the enabled drawable from them when it is constructed and
 * switches to the pressed or disabled sets later.
 */
package com.norvivex.slm.widget.bottom

import android.content.Context
import android.util.AttributeSet
import com.norvivex.slm.R

class DialogFrameStyleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomStyleButton(context, attrs, defStyleAttr) {

    override val enableFillColor: Int
        get() = R.color.dialog_btn_enable_frame_style_fill

    override val enableFrameColor: Int
        get() = R.color.dialog_btn_enable_frame_style_frame

    override val enableTextColor: Int
        get() = R.color.dialog_btn_enable_frame_style_text

    /**
     * These are raw pixels for setStroke and are not scaled, unlike radius; a radius of 5 dp on a
     * density of 3 becomes 15 px corners around a 2 px frame.
     */
    override val frameSize: Int
        get() = 2

    override val radius: Float
        get() = 5f

    override val pressFillColor: Int
        get() = R.color.dialog_btn_press_frame_style_fill

    override val pressFrameColor: Int
        get() = R.color.dialog_btn_press_frame_style_frame

    override val pressTextColor: Int
        get() = R.color.dialog_btn_press_frame_style_text

    override val disabledFillColor: Int
        get() = R.color.dialog_btn_disabled_frame_style_fill

    override val disabledFrameColor: Int
        get() = R.color.dialog_btn_disabled_frame_style_frame

    override val disabledTextColor: Int
        get() = R.color.dialog_btn_disabled_frame_style_text

}
