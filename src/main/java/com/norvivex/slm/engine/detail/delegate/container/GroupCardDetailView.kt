/*
 * Builds a collapsible group container from an inflated layout. It has a title checkbox and a
 * content area, viewLayout, that callers fill. Setting title or showGroupTitle updates the bound
 * views straight away through observable delegates. Clicking the checkbox shows or hides the
 * content.
 */
package com.norvivex.slm.engine.detail.delegate.container


import app.ext.enableLayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewGroupCardDetailBinding
import kotlin.properties.Delegates

class GroupCardDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Bound in init before any property observer can run, so the observers can use it.
     */
    val viewBinding: ViewGroupCardDetailBinding

    val viewLayout: LinearLayout
        get() = viewBinding.viewLayout

    /**用于设置和获取 分组标题 样式配置**/
    /**---------------------- start -----------------------*/
    /**标题**/
    var title: CharSequence by Delegates.observable<CharSequence>("") { _, _, value ->
        viewBinding.cbTitle.text = value
    }

    /**是否显示分组标题**/
    var showGroupTitle: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            // With a visible title, the content needs no top padding. Without one,
            // form_group_bottom_margin is used as the gap instead.
            viewBinding.viewLayout.setPadding(0, 0, 0, 0)
        } else {
            val padding = resources.getDimension(R.dimen.form_group_bottom_margin).toInt()
            viewBinding.viewLayout.setPadding(0, padding, 0, 0)
        }
        viewBinding.cbTitle.visibility = if (newValue) View.VISIBLE else View.GONE
    }
    /**---------------------- end -----------------------*/



    init {
        // Inflated with attachToRoot false and then added by hand, so this LinearLayout becomes
        // the parent of the layout root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_group_card_detail, this, false)
        addView(view)
        viewBinding = ViewGroupCardDetailBinding.bind(view)
        viewBinding.ll.run {
            enableLayoutTransition()
        }

        viewBinding.viewLayout.run {
            enableLayoutTransition()
        }

        // The title checkbox expands and collapses the content
        viewBinding.cbTitle.setOnClickListener {

            // The new checked state is read after the click toggles it, so checked means expanded.
            viewBinding.viewLayout.visibility = if (viewBinding.cbTitle.isChecked) View.VISIBLE else View.GONE
        }
    }

}
