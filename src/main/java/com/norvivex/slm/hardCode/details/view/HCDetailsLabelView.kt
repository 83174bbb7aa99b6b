/*
 * Shows a title above a stack of filled labels, each named and colored by one
 * HCDetailsLabelItemBean. setItems rebuilds the whole stack on every call.
 */
package com.norvivex.slm.hardCode.details.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.bean.hardCode.details.HCDetailsLabelItemBean
import com.norvivex.slm.databinding.ViewHcDetailsLabelBinding
import com.norvivex.slm.widget.label.FillFrameLabel

class HCDetailsLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewHcDetailsLabelBinding.inflate(LayoutInflater.from(context), this, false)

    var title: String? = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    init {
        addView(binding.root)
    }

    fun setItems(list: List<HCDetailsLabelItemBean>?) {
        // Clearing first makes each call replace the previous labels instead of appending to them.
        binding.linearLayout.removeAllViews()
        // A null or empty list leaves the container empty. Otherwise, three items produce five
        // children: label, spacer, label, spacer, label.
        list?.forEachIndexed { index, item ->
            if (index != 0) {
                // Spacer between consecutive labels
                binding.linearLayout.addView(
                    View(context).apply {
                        // Full width and 10dp tall.
                        layoutParams =
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(10))
                    })
            }
            binding.linearLayout.addView(FillFrameLabel(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(
                    ViewUtils.dpToPx(10),
                    ViewUtils.dpToPx(2),
                    ViewUtils.dpToPx(10),
                    ViewUtils.dpToPx(2)
                )
                text = item.name
                // item.color must be a string Color.parseColor accepts, otherwise it throws
                // IllegalArgumentException.
                setTextColor(Color.parseColor(item.color))
            })
        }
    }

}
