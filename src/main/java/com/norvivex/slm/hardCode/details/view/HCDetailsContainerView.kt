/*
 * A collapsible section with a title above a nested HardCodeDetailsLayout. A checkbox shows or
 * hides the nested list.
 */
package com.norvivex.slm.hardCode.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvivex.slm.bean.hardCode.details.BaseDetailsHardCodeBean
import com.norvivex.slm.databinding.ViewHcDetailsContainerBinding

class HCDetailsContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching so init can add the root explicitly as this frame's only child.
     */
    private val binding = ViewHcDetailsContainerBinding.inflate(LayoutInflater.from(context), this, false)

    var title: String? = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    init {
        addView(binding.root)

        // Factories must be registered before setItems runs init on the nested layout.
        binding.layoutHc.registerBeanViews()
        // Starts checked so the nested list is visible at first. Each click then sets visibility
        // to match the new checked state.
        binding.checkBox.isChecked = true
        binding.checkBox.setOnClickListener {
            binding.layoutHc.visibility =
                if (binding.checkBox.isChecked) VISIBLE else GONE
        }
    }

    /**
     * A null list is treated as empty. init must follow the items assignment for the new items to be
     * built.
     */
    fun setItems(list: List<BaseDetailsHardCodeBean>?) {
        binding.layoutHc.items = list ?: emptyList()
        binding.layoutHc.init()
    }

}
