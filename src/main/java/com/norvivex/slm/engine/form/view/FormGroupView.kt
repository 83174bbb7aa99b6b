/*
 * Builds a collapsible group: a vertical layout holding a header CheckBox, a Space and a content
 * LinearLayout, added in that order during init. The header starts checked with the content
 * visible, and each click shows or hides the content by the box's new checked state.
 */
package com.norvivex.slm.engine.form.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Space
import app.flow.ext.setTextViewColor
import app.flow.ext.setViewBackgroundColor
import app.util.dp
import app.ext.enableLayoutTransition
import app.res.ids.CollectionUtils.setCompoundDrawables
import com.norvivex.slm.R

class FormGroupView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    flag: Int = 0
) : LinearLayout(context, attr, flag) {

    val checkBox: CheckBox
    val space: Space
    val linearLayout: LinearLayout

    init {
        orientation = VERTICAL
        enableLayoutTransition()
        checkBox = with(CheckBox(context)) {
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            params.topMargin = context.resources.getDimension(R.dimen.form_group_bottom_margin).toInt()
            this.layoutParams = params
            setViewBackgroundColor(R.color.lc_from_group_bg_color)
            val padding = context.resources.getDimension(R.dimen.form_view_padding_horizontal).toInt()
            setPadding(padding, 9.dp, padding, 9.dp)
            // With no button drawable the check square is not drawn, so the end drawable is the
            // only mark beside the text.
            this.buttonDrawable = null
            setCompoundDrawables(end = R.drawable.selector_arrow1_up_down)
            setTextViewColor(R.color.text_color1)
            textSize = 15f
            // Must match the content's initial VISIBLE state: if the box started unchecked, the
            // first click would check it and set VISIBLE, changing nothing.
            isChecked = true
            // CheckBox is not a ViewGroup, so inside with this addView resolves to the enclosing
            // FormGroupView.
            addView(this)
            this
        }

        space = with(Space(context)) {
            val height = context.resources.getDimension(R.dimen.form_group_bottom_margin).toInt()
            val params = LayoutParams(LayoutParams.MATCH_PARENT, height)
            layoutParams = params
            addView(this)
            this
        }

        this.linearLayout = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Inside apply the receiver is the new LinearLayout, so the label is needed to add it
            // to the group rather than to itself.
            this@FormGroupView.addView(this)
        }
        linearLayout.orientation = VERTICAL
        linearLayout.enableLayoutTransition()

        checkBox.setOnClickListener {
            // CompoundButton flips isChecked before calling this listener, so one click on a
            // checked header unchecks it and sets the content to GONE.
            linearLayout.visibility = if (checkBox.isChecked) View.VISIBLE else View.GONE
        }
    }
}
