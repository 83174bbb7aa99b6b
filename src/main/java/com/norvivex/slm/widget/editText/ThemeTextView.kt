/*
 * Builds a labeled form field in code: a FrameLayout holding a vertical stack of a title, a
 * spacer, a ThemeEditText, a 1 dp spacer and a hint line that carries error messages. Sizes,
 * colors and the input style come from the ThemeSingleTextView styleable, read once in the
 * constructor. The required, title, hint and editable properties push each value into the child
 * views. The applyX JVM-named methods go through those properties so the same side effects run.
 * The hint setter reads title, so title has to be set first for the generated placeholder to
 * include it.
 */
package com.norvivex.slm.widget.editText

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import app.res.ids.CollectionUtils.dpToPxInt
import app.res.ids.CollectionUtils.setCompoundDrawableRes
import com.norvivex.slm.R
import com.mitara.app.view.text.ThemeEditText

open class ThemeTextView : FrameLayout {

    @ColorInt
    val titleTextColor: Int
    val titleTextSize: Float
    @ColorInt
    val hintTextColor: Int
    val hintTextSize: Float
    val themeEditTextStyle: Int

    private val titleView: TextView
    val editText: ThemeEditText
    val hintView: TextView

    /**
     * Setting this to true puts img_red_star in the first of the title's four compound drawable
     * slots; false passes 0 there.
     */
    var required: Boolean = false
        set(value) {
            field = value
            titleView.setCompoundDrawableRes(
                if (value) R.drawable.img_red_star else 0x00,
                0x00,
                0x00,
                0x00
            )
        }

    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
        }

    var hint: String? = null
        set(value) {
            // For example, with the title "Name" and a hint that is null or empty, the placeholder
            // becomes the please_enter string followed by Name, while the backing field still
            // stores the caller's null or empty value.
            editText.hint = value
            // a field configured without a placeholder asks for its title
            if (value.isNullOrEmpty()) editText.hint = context.getString(R.string.please_enter) + title.orEmpty()
            field = value
        }

    var editable: Boolean = true
        set(value) {
            field = value
            if (value) {
                editText.updateStyleByText()
            } else {
                editText.applyDisabledStyle()
            }
        }

    var text: String?
        get() {
            // This is never null despite the declared type, because toString turns empty input
            // into "".
            return editText.text.toString()
        }
        set(value) {
            editText.setText(value)
        }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // Attributes are read first because the values below set view sizes, colors and the input
        // style.
        // Callers pass a style resource as defStyleAttr (SingleTextView), so it is the defStyleRes.
        val styleAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.ThemeSingleTextView, 0, defStyleAttr)
        // A missing color falls back to 0.
        titleTextColor =
            styleAttrs.getColorStateList(R.styleable.ThemeSingleTextView_stv_titleTextColor)?.defaultColor
                ?: 0x00
        // getDimension returns pixels and the size is applied with COMPLEX_UNIT_PX, so the
        // fallback of 14 means 14 px, not 14 sp.
        titleTextSize =
            styleAttrs.getDimension(R.styleable.ThemeSingleTextView_stv_titleTextSize, 14f)
        hintTextColor =
            styleAttrs.getColorStateList(R.styleable.ThemeSingleTextView_stv_hintTextColor)?.defaultColor
                ?: 0x00
        hintTextSize =
            styleAttrs.getDimension(R.styleable.ThemeSingleTextView_stv_hintTextSize, 12f)
        themeEditTextStyle = styleAttrs.getResourceId(
            R.styleable.ThemeSingleTextView_stv_inputStyle,
            R.style.UiThemeEditText
        )
        // Every read must happen before recycle, because the TypedArray cannot be used afterwards.
        styleAttrs.recycle()

        val llContent = LinearLayout(context)
        llContent.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        llContent.orientation = LinearLayout.VERTICAL
        titleView = TextView(context)
            .apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
                setTextColor(titleTextColor)

                llContent.addView(this)
            }

        Space(context)
            .apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen.form_content_title_distance)
                )

                llContent.addView(this)
            }

        editText = ThemeEditText(context, defStyleAttr = themeEditTextStyle)
            .apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val padding = dpToPxInt(6)
                setPadding(padding, padding, padding, padding)

                llContent.addView(this)
            }

        Space(context)
            .apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPxInt(1))

                llContent.addView(this)
            }

        hintView = TextView(context)
            .apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The minimum height keeps this row's space reserved even when it has no text, so
                // an error message fills existing space instead of pushing the layout.
                minHeight =
                    context.resources.getDimensionPixelSize(R.dimen.form_top_bottom_space_min_height)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize)
                setTextColor(hintTextColor)

                llContent.addView(this)
            }

        addView(llContent)
        // Hide the hint line once the input gains focus
        editText.addFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // INVISIBLE rather than GONE keeps the reserved row, so nothing shifts; showError
                // makes the line visible again.
                hintView.visibility = View.INVISIBLE
            }
        }
    }

    fun setFocusChangeListener(focusChange: (View, Boolean) -> Unit) {
        editText.addFocusChangeListener(focusChange)
    }

    fun showError(message: String?) {
        // The message goes to hintView, not to the input's hint, and stays until the input next
        // gains focus, which hides it.
        editText.applyErrorStyle()
        hintView.text = message
        hintView.isVisible = true
    }

    fun setMaxLength(maxLength: Int) {
        // This replaces any existing filters with a single LengthFilter, and 0 or a negative value
        // means no practical cap: setMaxLength(0) gives Int.MAX_VALUE, while setMaxLength(20)
        // stops input at 20 characters.
        editText.filters = arrayOf(
            InputFilter.LengthFilter(
                if (maxLength <= 0) Int.MAX_VALUE else maxLength
            )
        )
    }

    // The setter functions the address view calls; each has its own JVM name because the
    // property's setter already takes the plain one.
    @JvmName("applyEditable")
    fun setEditable(value: Boolean) {
        // This goes through the property so the style switch in its setter runs.
        editable = value
    }

    @JvmName("applyTitle")
    fun setTitle(value: String?) {
        title = value
    }

    @JvmName("applyRequired")
    fun setRequired(value: Boolean) {
        required = value
    }

    @JvmName("applyHint")
    fun setHint(value: String?) {
        // The same order rule as the property applies: call applyTitle before applyHint so the
        // placeholder includes the title.
        hint = value
    }
}
