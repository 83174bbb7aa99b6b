/*
 * Supplies the dialog variant of the select. Each color getter returns a dialog_select_* color
 * resource for its state, and the frame and radius getters return fixed numbers that the base
 * class turns into the background. All styling logic, including the state changes driven by
 * touches and text, stays in CustomStyleSelect.
 */
package com.norvivex.slm.widget.select

import android.content.Context
import android.util.AttributeSet
import com.norvivex.slm.R

class DialogStateSelectView : CustomStyleSelect {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The base constructor applies the enable style right away, so these getters are read before
     * this class has initialized itself. That works because every getter returns a constant.
     */
    constructor(context: Context, attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getEnableTextColor(): Int = R.color.dialog_select_enable_state_style_text

    override fun getEnableHintTextColor(): Int =
        R.color.dialog_select_enable_state_style_text_hint

    override fun getEnableFillColor(): Int = R.color.dialog_select_enable_state_style_fill

    override fun getEnableFrameColor(): Int = R.color.dialog_select_enable_state_style_frame

    override fun getPressTextColor(): Int = R.color.dialog_select_press_state_style_text

    override fun getPressHintTextColor(): Int = R.color.dialog_select_press_state_style_text_hint

    override fun getPressFillColor(): Int = R.color.dialog_select_press_state_style_fill

    override fun getPressFrameColor(): Int = R.color.dialog_select_press_state_style_frame

    override fun getDisabledTextColor(): Int = R.color.dialog_select_disabled_state_style_text

    override fun getDisabledHintTextColor(): Int =
        R.color.dialog_select_disabled_state_style_text_hint

    override fun getDisabledFillColor(): Int = R.color.dialog_select_disabled_state_style_fill

    override fun getDisabledFrameColor(): Int = R.color.dialog_select_disabled_state_style_frame

    override fun getErrorTextColor(): Int = R.color.dialog_select_error_state_style_text

    override fun getErrorHintTextColor(): Int = R.color.dialog_select_error_state_style_text_hint

    override fun getErrorFillColor(): Int = R.color.dialog_select_error_state_style_fill

    override fun getErrorFrameColor(): Int = R.color.dialog_select_error_state_style_frame

    override fun getFinishTextColor(): Int = R.color.dialog_select_finish_state_style_text

    override fun getFinishHintTextColor(): Int =
        R.color.dialog_select_finish_state_style_text_hint

    override fun getFinishFillColor(): Int = R.color.dialog_select_finish_state_style_fill

    override fun getFinishFrameColor(): Int = R.color.dialog_select_finish_state_style_frame

    /**
     * setStroke receives this value unchanged, so the border is 2 pixels wide at any screen
     * density. It is drawn only when the current state's frame color id is not 0.
     */
    override fun getFrameSize(): Int = 2

    /**
     * This value is in dp. The base class runs 5f through dpToPx before using it as the corner
     * radius of every state's background.
     */
    override fun getRadius(): Float = 5f
}
