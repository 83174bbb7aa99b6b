/*
 * Multi-line text detail field that adds nothing to LCDetailsSingleTextView and inherits all its
 * display behavior.
 */
package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.util.AttributeSet

class LCDetailsMultipleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LCDetailsSingleTextView(context, attrs, defStyleAttr) {

}
