/*
 * Details row of a title and an image; assigning title updates the bound title text.
 */
package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvivex.slm.databinding.ViewLcDetailsSingleImageBinding

/**
 * 在详情中一个标题+一张图片的视图；没有图片时显示占位文字
 */
open class LCDetailsSingleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = ViewLcDetailsSingleImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initial empty string only fills the backing field, since an initializer skips the
     * setter. The layout's own title text shows until title is first assigned.
     */
    var title: String? = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }
}
