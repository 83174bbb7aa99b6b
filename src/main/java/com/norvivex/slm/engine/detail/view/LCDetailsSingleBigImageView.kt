/*
 * Details row with a title above one large image. The inflated layout is added as this
 * LinearLayout's child, and setTitle writes straight into its title text, where null shows
 * nothing.
 */
package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvivex.slm.databinding.ViewLcDetailsSingleBigImageBinding

/**
 * 在详情中一个标题+一张大图的视图
 */
open class LCDetailsSingleBigImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val vb = ViewLcDetailsSingleBigImageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String?) {
        vb.titleText.text = title
    }
}
