/*
 * A titled section with an optional colored label next to the title and a nested
 * HardCodeDetailsLayout of child beans. Unlike the collapsible container, it has no checkbox, and
 * the nested list is always shown.
 */
package com.norvivex.slm.hardCode.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import app.flow.ext.setTextViewColor
import com.norvivex.slm.bean.hardCode.details.BaseDetailsHardCodeBean
import com.norvivex.slm.databinding.ViewHcDetailsLabelContainerBinding

class HCDetailsLabelContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewHcDetailsLabelContainerBinding.inflate(LayoutInflater.from(context), this, false)

    var title: String? = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var label: String? = ""
        set(value) {
            field = value
            binding.fillLabel.text = value
            // A null or empty label hides the label view completely, so no empty label takes up
            // space.
            binding.fillLabel.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    /**
     * A color resource id, not a color value. Each assignment passes it straight to the label
     * view.
     */
    @ColorRes
    var labelColor: Int = android.R.color.transparent
        set(value) {
            field = value
            binding.fillLabel.setTextViewColor(value)
        }

    init {
        addView(binding.root)

        binding.layoutHc.registerBeanViews()
    }

    /**
     * A null list becomes empty. Assigning items and then calling init rebuilds the nested views.
     */
    fun setItems(list: List<BaseDetailsHardCodeBean>?) {
        binding.layoutHc.items = list ?: emptyList()
        binding.layoutHc.init()
    }

}
