/*
 * Builds a collapsible group entirely in code. A styled checkbox header, a fixed-height spacer and
 * a vertical content LinearLayout are stacked in that order. Callers put their rows into
 * linearLayout and may set the header text on checkBox. Clicking the header toggles the content,
 * and layout transitions animate the change.
 */
package com.norvivex.slm.engine.detail.delegate.container

import app.ext.enableLayoutTransition
import app.flow.ext.setTextViewColor
import app.flow.ext.setViewBackgroundColor
import app.res.ids.CollectionUtils.dpToPx
import app.res.ids.CollectionUtils.ViewUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Space

import com.norvivex.slm.R

class GroupDefaultDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val checkBox: CheckBox
    val space: Space
    val linearLayout: LinearLayout

    init {
        orientation = VERTICAL
        enableLayoutTransition()
        // The header starts checked, which matches the content, whose visibility starts as
        // visible.
        this.checkBox = CheckBox(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setViewBackgroundColor(R.color.lc_from_group_bg_color)
            val padding = context.resources.getDimension(R.dimen.form_view_padding_horizontal).toInt()
            val paddingVertical = dpToPx(9)
            setPadding(padding, paddingVertical, padding, paddingVertical)
            // Removing the default check box mark leaves the right-hand arrow drawable as the only
            // expand indicator.
            this@apply.buttonDrawable = null
            // The drawable is set at the end position, so the selector's state shows whether the
            // group is open or closed.
            ViewUtils.setDrawables(this@apply, 0, 0, R.drawable.selector_arrow1_up_down, 0)
            setTextViewColor(R.color.text_color1)
            this@apply.textSize = 15f
            isChecked = true
        }
        addView(checkBox)
        // The gap between header and content is form_group_bottom_margin. It stays visible even
        // when the content is collapsed.
        this.space = Space(context).apply {
            val layoutHeight = context.resources.getDimension(R.dimen.form_group_bottom_margin).toInt()
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, layoutHeight)
        }
        addView(space)
        this.linearLayout = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        addView(linearLayout)
        linearLayout.run {
            orientation = VERTICAL
            enableLayoutTransition()
        }

        // The checkbox expands and collapses the content
        checkBox.setOnClickListener {
            // isChecked already holds the toggled value here, so unchecking collapses the content
            // to GONE.
            linearLayout.visibility = if (checkBox.isChecked) View.VISIBLE else View.GONE
        }
    }
}
