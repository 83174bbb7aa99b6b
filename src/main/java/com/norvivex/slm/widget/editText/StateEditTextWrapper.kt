/*
 * Stacks ThemeEditText children vertically and hides a shared error line whenever any of them
 * gains focus. The error TextView is not built up front. The lazy ErrorViewFactory creates it the
 * first time tvError is read, adds it as the wrapper's last child and starts it gone, with 1 dp of
 * top padding and 12 sp text.
 */
package com.norvivex.slm.widget.editText

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ext.getColorCompat
import app.res.ids.CollectionUtils.dpToPxInt
import com.norvivex.slm.R
import com.mitara.app.view.text.ThemeEditText

class StateEditTextWrapper : LinearLayout {

    private val errorView: Lazy<TextView> = lazy(ErrorViewFactory(context, this))

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        repeat(childCount) { index ->
            (getChildAt(index) as ThemeEditText).addFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    tvError.isVisible = false
                }
            }
        }
    }

    /**
     * This runs once the XML children exist; every child must be a ThemeEditText, or the cast
     * throws ClassCastException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        repeat(childCount) { index ->
            (getChildAt(index) as ThemeEditText).addFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    tvError.isVisible = false
                }
            }
        }
    }

    /**
     * Reading this on a focus gain creates the error view and attaches it to the wrapper if it
     * does not exist yet.
     */
    private val tvError: TextView
        get() = errorView.value

    /**
     * This implements () -> TextView so it can be passed directly to lazy; it keeps the wrapper so
     * the view it builds can add itself there.
     */
    class ErrorViewFactory(
        private val context: Context,
        private val wrapper: StateEditTextWrapper
    ) : () -> TextView {

        override fun invoke(): TextView {
            return TextView(context)
                .apply {
                    setPadding(0, dpToPxInt(1), 0, 0)
                    textSize = 12f
                    setTextColor(context.getColorCompat(R.color.edit_text_error_state_style_text))
                    isGone = true
                    wrapper.addView(this)
                }
        }
    }
}
