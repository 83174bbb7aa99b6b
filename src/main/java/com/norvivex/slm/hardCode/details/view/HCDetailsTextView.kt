/*
 * Reuses LCDetailsTextView for hard-coded details. There are no default arguments, so callers must
 * pass context, attrs and defStyleAttr.
 */
package com.norvivex.slm.hardCode.details.view

import android.content.Context
import android.util.AttributeSet
import com.norvivex.slm.engine.detail.view.LCDetailsTextView

class HCDetailsTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LCDetailsTextView(context, attrs, defStyleAttr)
