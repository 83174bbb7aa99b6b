/*
 * Adds nothing to DialogSingleTextView and keeps the same three constructor arguments.
 */
package com.norvivex.slm.view.multipleText

import android.content.Context
import android.util.AttributeSet
import com.norvivex.slm.view.singleText.DialogSingleTextView

class DialogMultipleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DialogSingleTextView(context, attrs, defStyle)
