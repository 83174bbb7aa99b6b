/*
 * Shows a title over a vertical list of text rows built from LCDetailsTextItem values, which are
 * placed in llContent. Setting title writes to tvTitle right away. Each renderItems call clears
 * llContent and rebuilds all of its rows. An item uses the coloured label layout only when it has
 * a non-empty color and colouring is enabled. Any other item becomes a plain 14sp TextView that
 * copies on long click. A null or empty list produces one placeholder row.
 */
package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ext.colorOf
import app.ext.displayText as textOf
import app.detail.handlers.LongClickCopyListener
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.bean.LCDetailsTextItem
import com.norvivex.slm.databinding.ViewLcDetailsTextBinding
import com.norvivex.slm.databinding.ViewLcTextWithColorBinding

/**
 * 在详情中一个标题+多个item text的视图
 */
open class LCDetailsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLcDetailsTextBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    /**
     * This value is overwritten on every renderItems call.
     */
    var mColorEnable: Boolean = false

    private var items: List<LCDetailsTextItem>? = emptyList()

    val vb: ViewLcDetailsTextBinding get() = binding

    fun renderItems(enableColor: Boolean?, itemBeans: List<LCDetailsTextItem>?) {
        // A null enableColor is treated as false, which makes every row plain.
        this.mColorEnable = enableColor ?: false
        this.items = itemBeans
        // Clearing first keeps repeated calls from stacking new rows beneath the old ones.
        binding.llContent.removeAllViews()
        // This one instance is mutated for each row. Every addView receives a copy made with
        // LayoutParams(lp), so changing topMargin for a later row leaves earlier rows unaffected.
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        items?.forEachIndexed { index, item ->
            if (!item.color.isNullOrEmpty() && mColorEnable) {
                // Color.parseColor throws IllegalArgumentException when given a string it cannot
                // parse.
                val colorValue = Color.parseColor(item.color)
                val vb = ViewLcTextWithColorBinding.inflate(LayoutInflater.from(context), null, false)
                vb.secondLabel.text = textOf(item.name)
                vb.secondLabel.setTextColor(colorValue)
                // Coloured rows get a top margin of 4dp for the first row and 10dp for later rows.
                val paddingTop = if (index == 0) ViewUtils.dp(4) else ViewUtils.dp(10)
                lp.topMargin = paddingTop
                binding.llContent.addView(vb.root, LayoutParams(lp))
            } else {
                val textView = TextView(context)
                textView.setTextColor(colorOf(textView.context, R.color.text_color3))
                textView.setOnLongClickListener(LongClickCopyListener(textView))
                textView.setTextSize(14f)
                textView.text = textOf(item.name)
                // With three plain items, the top margins come out as 2dp, 4dp and 4dp.
                val paddingTop = if (index == 0) ViewUtils.dp(2) else ViewUtils.dp(4)
                lp.topMargin = paddingTop
                binding.llContent.addView(textView, LayoutParams(lp))
            }
        }

        // The loop above added nothing in this case, so the shared lp can be passed in directly
        // without a copy.
        if (items.isNullOrEmpty()) {
            val textView = TextView(context)
            textView.setTextColor(colorOf(textView.context, R.color.text_color3))
            textView.setTextSize(14f)
            textView.text = textOf("")
            lp.topMargin = ViewUtils.dp(2)
            binding.llContent.addView(textView, lp)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
