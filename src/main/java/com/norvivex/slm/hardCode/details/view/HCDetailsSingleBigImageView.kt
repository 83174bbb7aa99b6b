/*
 * Reuses LCDetailsSingleBigImageView for hard-coded details. attrs and defStyleAttr have no
 * defaults, so every caller must pass all three arguments.
 */
package com.norvivex.slm.hardCode.details.view

import android.content.Context
import android.util.AttributeSet
import com.norvivex.slm.engine.detail.view.LCDetailsSingleBigImageView

class HCDetailsSingleBigImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LCDetailsSingleBigImageView(context, attrs, defStyleAttr)
