/*
 * A ThemeEditText subclass whose one- and two-argument constructors supply
 * R.style.KeywordSearchText as the third argument.
 */
package com.norvivex.slm.view.keywordSearch

import android.content.Context
import android.util.AttributeSet
import com.norvivex.slm.R
import com.mitara.app.view.text.ThemeEditText

class KeywordSearchText : ThemeEditText {

    constructor(context: Context) : this(context, null, R.style.KeywordSearchText)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.style.KeywordSearchText)

    /**
     * Every constructor ends here, so that style value reaches ThemeEditText unchanged.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
