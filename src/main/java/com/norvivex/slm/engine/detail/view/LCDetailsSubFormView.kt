package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.databinding.ChildLcDetailsSubFormBinding
import com.norvivex.slm.databinding.ViewLcDetailsSubFormBinding
import lowcode.detail.render.LowCodeDetailRenderer

/**
 * 在详情中子表单字段的视图：标题 + 每行一块，行内字段用详情渲染器渲染
 */
class LCDetailsSubFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val binding = ViewLcDetailsSubFormBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.titleText.text = value
        }

    /** Each row is headed "<indexName><row number>"; null shows no row heading. */
    var indexName: String? = null
        set(value) {
            field = value
            renderRows()
        }

    /** The rows of the sub-form, each a list of field beans. */
    var metadata: List<List<BaseLowCodeBean>>? = null
        set(value) {
            field = value
            renderRows()
        }

    private fun renderRows() {
        binding.subFormLayout.removeAllViews()
        metadata?.forEachIndexed { index, row ->
            val child = ChildLcDetailsSubFormBinding.inflate(LayoutInflater.from(context), binding.subFormLayout, true)
            child.titleText.visibility = if (indexName == null) View.GONE else View.VISIBLE
            child.titleText.text = "${indexName.orEmpty()}${index + 1}"
            // Each row gets its own renderer, as the views it creates belong to that row.
            val renderer = LowCodeDetailRenderer()
            renderer.renderItems(context, row, false)
            renderer.renderRoot(child.contentLayout)
        }
    }
}
