/*
 * Extends ThemeTextView and passes the UI single-text style as the default style argument when the
 * caller gives none.
 */
package com.norvivex.slm.view.singleText

import android.content.Context
import android.util.AttributeSet
import com.norvivex.slm.R
import com.norvivex.slm.widget.editText.ThemeTextView

open class SingleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.UiThemeSingleTextView
) : ThemeTextView(context, attrs, defStyleAttr)
