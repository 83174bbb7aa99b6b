/*
 * Draws an EditText whose text colour, hint colour and rounded background follow a named state,
 * each state having its own frame, fill, text and hint colours read once at construction. Each
 * style method records the state in state and builds a new GradientDrawable from the shared radius
 * and frameSize. setText and updateStyleByText pick the ENABLE look for empty text and the FINISH
 * look otherwise, but leave a DISABLED or focused view alone. Focus changes go to a
 * ThemeEditTextFocusListener built with this view, and extra focus callbacks are collected in
 * focusChangeListeners.
 */
package com.mitara.app.view.text

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import com.norvivex.slm.R
import app.ui.theme.focus.FocusChangeDelegate
import app.ui.theme.focus.ThemeEditTextFocusListener
import app.res.ids.CollectionUtils.ViewUtils

open class ThemeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    enum class ThemeEditTextState {
        ENABLE,
        FOCUS,
        DISABLED,
        ERROR,
        FINISH
    }

    /**
     * Public and mutable, but every style method overwrites it, so a value assigned directly lasts
     * only until the next style call or restyling setText.
     */
    @JvmField
    var state = ThemeEditTextState.ENABLE
    @JvmField
    val focusChangeListeners = mutableListOf<View.OnFocusChangeListener>()
    /**
     * Read with getFloat, so the attribute is a plain number used as the corner radius in pixels,
     * not a dimension; it stays 0 (square corners) when absent.
     */
    var radius = 0F
        private set
    /**
     * Read with getDimension, so it is converted to pixels; every style truncates it with toInt()
     * for the stroke width, e.g. 1.5 becomes 1.
     */
    var frameSize = 0F
        private set
    /**
     * Each colour is the default colour of its ColorStateList, so selector entries for other view
     * states are dropped; an absent attribute gives NO_COLOR.
     */
    @ColorInt
    val enableFrameColor: Int
    @ColorInt
    val enableFillColor: Int
    @ColorInt
    val enableTextColor: Int
    @ColorInt
    val enableTextHintColor: Int
    @ColorInt
    val focusFrameColor: Int
    @ColorInt
    val focusFillColor: Int
    @ColorInt
    val focusTextColor: Int
    @ColorInt
    val focusTextHintColor: Int
    @ColorInt
    val disabledFrameColor: Int
    @ColorInt
    val disabledFillColor: Int
    @ColorInt
    val disabledTextColor: Int
    @ColorInt
    val disabledTextHintColor: Int
    @ColorInt
    val errorFrameColor: Int
    @ColorInt
    val errorFillColor: Int
    @ColorInt
    val errorTextColor: Int
    @ColorInt
    val errorTextHintColor: Int
    @ColorInt
    val finishFrameColor: Int
    @ColorInt
    val finishFillColor: Int
    @ColorInt
    val finishTextColor: Int
    @ColorInt
    val finishTextHintColor: Int

    init {
        // The overload taking a resource id reads the style resource given as defStyleAttr; attrs
        // is passed only to the superclass.
        val typedArray =
            context.obtainStyledAttributes(defStyleAttr, R.styleable.ThemeEditText)
        radius = typedArray.getFloat(R.styleable.ThemeEditText_tet_radius, radius)
        frameSize = typedArray.getDimension(R.styleable.ThemeEditText_tet_frameSize, frameSize)
        enableFrameColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_enableFrameColor)?.defaultColor ?: NO_COLOR
        enableFillColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_enableFillColor)?.defaultColor ?: NO_COLOR
        enableTextColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_enableTextColor)?.defaultColor ?: NO_COLOR
        enableTextHintColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_enableTextHintColor)?.defaultColor ?: NO_COLOR
        focusFrameColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_focusFrameColor)?.defaultColor ?: NO_COLOR
        focusFillColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_focusFillColor)?.defaultColor ?: NO_COLOR
        focusTextColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_focusTextColor)?.defaultColor ?: NO_COLOR
        focusTextHintColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_focusTextHintColor)?.defaultColor ?: NO_COLOR
        disabledFrameColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_disabledFrameColor)?.defaultColor ?: NO_COLOR
        disabledFillColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_disabledFillColor)?.defaultColor ?: NO_COLOR
        disabledTextColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_disabledTextColor)?.defaultColor ?: NO_COLOR
        disabledTextHintColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_disabledTextHintColor)?.defaultColor ?: NO_COLOR
        errorFrameColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_errorFrameColor)?.defaultColor ?: NO_COLOR
        errorFillColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_errorFillColor)?.defaultColor ?: NO_COLOR
        errorTextColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_errorTextColor)?.defaultColor ?: NO_COLOR
        errorTextHintColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_errorTextHintColor)?.defaultColor ?: NO_COLOR
        finishFrameColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_finishFrameColor)?.defaultColor ?: NO_COLOR
        finishFillColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_finishFillColor)?.defaultColor ?: NO_COLOR
        finishTextColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_finishTextColor)?.defaultColor ?: NO_COLOR
        finishTextHintColor = typedArray.getColorStateList(R.styleable.ThemeEditText_tet_finishTextHintColor)?.defaultColor ?: NO_COLOR
        typedArray.recycle()
        // Chooses the first look from the text the superclass already holds: empty gives ENABLE,
        // anything else gives FINISH.
        updateStyleByText()
        // Setting onFocusChangeListener elsewhere would replace this listener;
        // addFocusChangeListener adds callbacks without replacing it.
        onFocusChangeListener = ThemeEditTextFocusListener(this)
        // built without EditText's default style (which makes a box take focus from a tap), so a tap could not type
        isFocusableInTouchMode = true
    }

    companion object {
        /**
         * Also equals fully transparent black, so a colour set to transparent counts as absent:
         * fill and stroke skip it, but text and hint colours are still set to it.
         */
        const val NO_COLOR = 0
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // DISABLED survives setText: the text changes, but the disabled colours stay until another
        // style method runs.
        if (state == ThemeEditTextState.DISABLED) {
            return
        }
        // While focused the current look is kept. When unfocused, an ERROR look is replaced here
        // by ENABLE or FINISH, e.g. setText("abc") moves an unfocused ENABLE box to FINISH.
        if (!isFocused) {
            if (text.isNullOrEmpty()) {
                updateStyleByText()
            } else {
                applyFinishStyle()
            }
        }
    }

    /**
     * Works from the current text, not from a parameter; empty or null text resets to ENABLE and
     * calls ViewUtils.setViewEnabled with true, which also leaves DISABLED.
     */
    fun updateStyleByText() {
        if (text.isNullOrEmpty()) {
            state = ThemeEditTextState.ENABLE
            ViewUtils.setViewEnabled(this, true)
            setTextColor(enableTextColor)
            setHintTextColor(enableTextHintColor)
            // Clears the old background before a new GradientDrawable replaces it; each call
            // allocates its own drawable, so none is shared between states or views.
            setBackgroundResource(0)
            val drawable = GradientDrawable()
            drawable.cornerRadius = radius
            // With no fill colour the box stays transparent inside and only the stroke, if any, is
            // drawn.
            if (enableFillColor != NO_COLOR) {
                drawable.setColor(enableFillColor)
            }
            if (enableFrameColor != NO_COLOR) {
                drawable.setStroke(frameSize.toInt(), enableFrameColor)
            }
            background = drawable
        } else {
            applyFinishStyle()
        }
    }

    fun addFocusChangeListener(focusChange: (View, Boolean) -> Unit) {
        // The lambda is wrapped in a FocusChangeDelegate; adding the same lambda twice stores two
        // entries.
        focusChangeListeners.add(FocusChangeDelegate(focusChange))
    }

    /**
     * Calls ViewUtils.setViewEnabled with false; setText will not leave this state, but
     * updateStyleByText and applyFinishStyle will.
     */
    fun applyDisabledStyle() {
        state = ThemeEditTextState.DISABLED
        ViewUtils.setViewEnabled(this, false)
        setTextColor(disabledTextColor)
        setHintTextColor(disabledTextHintColor)
        setBackgroundResource(0)
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius
        if (disabledFillColor != NO_COLOR) {
            drawable.setColor(disabledFillColor)
        }
        if (disabledFrameColor != NO_COLOR) {
            drawable.setStroke(frameSize.toInt(), disabledFrameColor)
        }
        background = drawable
    }

    /**
     * Unlike the other style methods it never calls ViewUtils.setViewEnabled, so the enabled flag
     * stays as it was, e.g. still disabled after applyDisabledStyle.
     */
    fun applyErrorStyle() {
        state = ThemeEditTextState.ERROR
        setTextColor(errorTextColor)
        setHintTextColor(errorTextHintColor)
        setBackgroundResource(0)
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius
        if (errorFillColor != NO_COLOR) {
            drawable.setColor(errorFillColor)
        }
        if (errorFrameColor != NO_COLOR) {
            drawable.setStroke(frameSize.toInt(), errorFrameColor)
        }
        background = drawable
    }

    /**
     * Used for non-empty text; it calls ViewUtils.setViewEnabled with true, so it also ends a
     * DISABLED state.
     */
    fun applyFinishStyle() {
        state = ThemeEditTextState.FINISH
        ViewUtils.setViewEnabled(this, true)
        setTextColor(finishTextColor)
        setHintTextColor(finishTextHintColor)
        setBackgroundResource(0)
        val drawable = GradientDrawable()
        drawable.cornerRadius = radius
        if (finishFillColor != NO_COLOR) {
            drawable.setColor(finishFillColor)
        }
        if (finishFrameColor != NO_COLOR) {
            drawable.setStroke(frameSize.toInt(), finishFrameColor)
        }
        background = drawable
    }
}
