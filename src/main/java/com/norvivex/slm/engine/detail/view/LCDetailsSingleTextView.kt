/*
 * Details row of a title and one line of value text. Assigning title or text stores the value and
 * writes it to the matching text view of the inflated layout.
 */
package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.norvivex.slm.databinding.ViewLcDetailsSingleTextBinding

/**
 * 在详情中一个标题+一行文本的视图
 */
open class LCDetailsSingleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = ViewLcDetailsSingleTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The empty initial values skip the setters, so both views keep the layout's text until
     * assigned.
     */
    var title: String? = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var text: String? = ""
        set(value) {
            field = value
            binding.textView.text = value
        }

    /** Colours the value text with the colour resource [colorRes]. */
    fun setTextColorInt(@ColorRes colorRes: Int) {
        // The resource is resolved through this view's context before being applied as the value
        // text's colour.
        binding.textView.setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
