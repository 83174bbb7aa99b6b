/*
 * Draws a text view whose text color, hint color and rounded background follow one of several
 * states, while subclasses supply only color resource ids, a frame width and a corner radius. The
 * three apply methods and the press branch of the touch dispatch each do the same things: record
 * the new state, pass an enabled flag to ViewUtils, set both text colors and install a fresh
 * GradientDrawable. A touch switches between the press and enable styles, and a text change
 * switches between enable and finish. Once the state is DISABLED, neither touches nor text changes
 * restyle the view until the state is changed again.
 */
package com.norvivex.slm.widget.select

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.res.ids.CollectionUtils.ViewUtils

abstract class CustomStyleSelect : AppCompatTextView {

    /**
     * The touch dispatch and setText read this to decide whether to restyle. Only DISABLED blocks
     * restyling, so a view in ERROR or FINISH still restyles on touch and on text changes.
     */
    var state = State.ENABLE

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors arrive here. applyEnableStyle runs inside the base constructor, so
     * the subclass color, size and radius getters are called before the subclass has initialized
     * itself, and they must return values that do not depend on subclass fields.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        applyEnableStyle()
    }

    @ColorRes
    abstract fun getEnableTextColor(): Int

    @ColorRes
    abstract fun getEnableHintTextColor(): Int

    @ColorRes
    abstract fun getEnableFillColor(): Int

    @ColorRes
    abstract fun getEnableFrameColor(): Int

    @ColorRes
    abstract fun getPressTextColor(): Int

    @ColorRes
    abstract fun getPressHintTextColor(): Int

    @ColorRes
    abstract fun getPressFillColor(): Int

    @ColorRes
    abstract fun getPressFrameColor(): Int

    @ColorRes
    abstract fun getDisabledTextColor(): Int

    @ColorRes
    abstract fun getDisabledHintTextColor(): Int

    @ColorRes
    abstract fun getDisabledFillColor(): Int

    @ColorRes
    abstract fun getDisabledFrameColor(): Int

    @ColorRes
    abstract fun getErrorTextColor(): Int

    @ColorRes
    abstract fun getErrorHintTextColor(): Int

    @ColorRes
    abstract fun getErrorFillColor(): Int

    @ColorRes
    abstract fun getErrorFrameColor(): Int

    @ColorRes
    abstract fun getFinishTextColor(): Int

    @ColorRes
    abstract fun getFinishHintTextColor(): Int

    @ColorRes
    abstract fun getFinishFillColor(): Int

    @ColorRes
    abstract fun getFinishFrameColor(): Int

    /**
     * This width is passed to setStroke with no dp conversion, so it is in pixels. The radius, by
     * contrast, goes through dpToPx first.
     */
    abstract fun getFrameSize(): Int

    abstract fun getRadius(): Float

    /**
     * Setting state first means any later setText call sees DISABLED and leaves this style in
     * place. Only another apply method, or a write to state or inputState, ends it.
     */
    fun applyDisabledStyle() {
        state = State.DISABLED
        ViewUtils.setEnabledState(this, false)
        setTextColor(resolveColor(getDisabledTextColor()))
        setHintTextColor(resolveColor(getDisabledHintTextColor()))
        background = GradientDrawable().apply {
            cornerRadius = dpToPx(getRadius())
            // A fill or frame color id of 0 means none. For example, a frame id of 0 skips
            // setStroke, so the background has no border at all; it does not get a default one.
            // The text color ids have no such check and go straight to resolveColor.
            if (getDisabledFillColor() != 0) setColor(resolveColor(getDisabledFillColor()))
            if (getDisabledFrameColor() != 0) setStroke(getFrameSize(),
                                                        resolveColor(getDisabledFrameColor()))
        }
    }

    fun applyEnableStyle() {
        state = State.ENABLE
        ViewUtils.setEnabledState(this, true)
        setTextColor(resolveColor(getEnableTextColor()))
        setHintTextColor(resolveColor(getEnableHintTextColor()))
        background = GradientDrawable().apply {
            cornerRadius = dpToPx(getRadius())
            if (getEnableFillColor() != 0) setColor(resolveColor(getEnableFillColor()))
            if (getEnableFrameColor() != 0) setStroke(getFrameSize(),
                                                      resolveColor(getEnableFrameColor()))
        }
    }

    fun applyFinishStyle() {
        state = State.FINISH
        ViewUtils.setEnabledState(this, true)
        setTextColor(resolveColor(getFinishTextColor()))
        setHintTextColor(resolveColor(getFinishHintTextColor()))
        background = GradientDrawable().apply {
            cornerRadius = dpToPx(getRadius())
            if (getFinishFillColor() != 0) setColor(resolveColor(getFinishFillColor()))
            if (getFinishFrameColor() != 0) setStroke(getFrameSize(),
                                                      resolveColor(getFinishFrameColor()))
        }
    }

    /**
     * ContextCompat.getColor resolves the id against the view's current context and theme. An id
     * that names no color resource fails here.
     */
    @ColorInt
    fun resolveColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun dpToPx(dp: Float): Float = ViewUtils.toPixels(dp)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A disabled view keeps its style on touch. The action is compared unmasked, so only
        // single-pointer down, up and cancel restyle.
        if (state != State.DISABLED) when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                state = State.PRESS
                ViewUtils.setEnabledState(this, true)
                setTextColor(resolveColor(getPressTextColor()))
                setHintTextColor(resolveColor(getPressHintTextColor()))
                background = GradientDrawable().apply {
                    cornerRadius = dpToPx(getRadius())
                    if (getPressFillColor() != 0) setColor(resolveColor(getPressFillColor()))
                    if (getPressFrameColor() != 0) setStroke(getFrameSize(),
                                                             resolveColor(getPressFrameColor()))
                }
            }
            // Release or cancel always returns to the enable style, even when text is set.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> applyEnableStyle()
        }
        // Dispatch always continues to the superclass, so a disabled view still passes touches on
        // to its listeners; it only keeps its style.
        return super.dispatchTouchEvent(event)
    }

    // Empty text shows the enable style, any text the finish style.
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // The text is stored before the style is picked. For example, setText("A") in ENABLE moves
        // the view to FINISH, and a following setText("") moves it back to ENABLE.
        super.setText(text, type)
        if (state != State.DISABLED)
            if (text.isNullOrEmpty()) applyEnableStyle() else applyFinishStyle()
    }

    /** The enable style, as shown while the select is empty. */
    fun showEmptyState() = applyEnableStyle()

    /** The finish style, as shown once a value is picked. */
    fun showFilledState() = applyFinishStyle()

    /**
     * Equivalent to applyDisabledStyle, which also passes false to ViewUtils.setEnabledState.
     */
    fun showDisabledState() = applyDisabledStyle()

    /** [state] under the name the error styling assigns. */
    var inputState: State
        get() = state
        set(value) {
            // This only records the value and reapplies no colors. For example, setting ERROR
            // leaves the current style on screen until a touch or text change restyles the view.
            state = value
        }

    enum class State { ENABLE, PRESS, DISABLED, ERROR, FINISH }
}
