/*
 * Reuses LCDetailsAttachmentView as the attachment view for hard-coded details and adds nothing to
 * it.
 */
package com.norvivex.slm.hardCode.details.view

import android.content.Context
import android.util.AttributeSet
import com.norvivex.slm.engine.detail.view.LCDetailsAttachmentView

class HCDetailsFileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LCDetailsAttachmentView(context, attrs, defStyleAttr)
