/*
 * Draws a button whose background is a rounded GradientDrawable built in code from color resources
 * that a subclass supplies for three states: enabled, pressed and disabled. The constructor
 * applies the enabled style. applyDisabledStyle and applyEnabledStyle each replace the whole
 * drawable and the text color. dispatchTouchEvent switches to the pressed drawable on touch down
 * and back to the enabled one on release or cancel. The disabled flag is the state these methods
 * share, and it stops touches from restyling a disabled button.
 */
package com.norvivex.slm.widget.bottom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.res.ids.CollectionUtils.dpToPx
import app.res.ids.CollectionUtils.setViewEnabled

abstract class CustomStyleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Only the two apply methods set this; while it is true, dispatchTouchEvent leaves the
     * disabled look in place.
     */
    private var disabled: Boolean = false

    @get:ColorRes
    abstract val enableFillColor: Int

    @get:ColorRes
    abstract val enableFrameColor: Int

    @get:ColorRes
    abstract val enableTextColor: Int

    abstract val frameSize: Int

    abstract val radius: Float

    @get:ColorRes
    abstract val pressFillColor: Int

    @get:ColorRes
    abstract val pressFrameColor: Int

    @get:ColorRes
    abstract val pressTextColor: Int

    @get:ColorRes
    abstract val disabledFillColor: Int

    @get:ColorRes
    abstract val disabledFrameColor: Int

    @get:ColorRes
    abstract val disabledTextColor: Int

    init {
        gravity = Gravity.CENTER
        // This runs inside the base constructor, before a subclass's own fields are set, so the
        // abstract colors are read here through their getters; an override backed by a stored
        // value would still read 0 at this point.
        applyEnabledStyle()
    }

    fun applyDisabledStyle() {
        disabled = true
        setViewEnabled(false)
        val textColor = disabledTextColor
        setTextColor(resolveColor(textColor))
        val shape = GradientDrawable()
        shape.cornerRadius = toPixels(radius)
        // A color resource of 0 skips the fill or the stroke, which leaves that part of the shape
        // transparent; frameSize goes to setStroke as pixels, while radius is converted from dp.
        if (disabledFillColor != 0x00) {
            shape.setColor(resolveColor(disabledFillColor))
        }
        if (disabledFrameColor != 0x00) {
            shape.setStroke(frameSize, resolveColor(disabledFrameColor))
        }
        background = shape
    }

    fun applyEnabledStyle() {
        disabled = false
        setViewEnabled(true)
        setTextColor(resolveColor(enableTextColor))
        val shape = GradientDrawable()
        shape.cornerRadius = toPixels(radius)
        if (enableFillColor != 0x00) {
            shape.setColor(resolveColor(enableFillColor))
        }
        if (enableFrameColor != 0x00) {
            shape.setStroke(frameSize, resolveColor(enableFrameColor))
        }
        background = shape
    }

    @ColorInt
    fun resolveColor(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    fun toPixels(dp: Float): Float {
        return dpToPx(dp)
    }

    // Shows the pressed style on touch down and restores the enabled style on release
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // ACTION_MOVE and any other action keep the current drawable, and the event is always
        // passed on to super whatever the style.
        if (!disabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    setTextColor(resolveColor(pressTextColor))
                    val pressedDrawable = GradientDrawable()
                    pressedDrawable.cornerRadius = toPixels(radius)
                    if (pressFillColor != 0x00) {
                        pressedDrawable.setColor(resolveColor(pressFillColor))
                    }
                    if (pressFrameColor != 0x00) {
                        pressedDrawable.setStroke(frameSize, resolveColor(pressFrameColor))
                    }
                    background = pressedDrawable
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    applyEnabledStyle()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
