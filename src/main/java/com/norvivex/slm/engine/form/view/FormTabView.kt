/*
 * Hosts a form tab area inflated from ViewFormTabBinding and holds a replaceable BindItemAdapter,
 * plus a binder for LCTabBean.Tab items that uses the placeholder tab layout.
 */
package com.norvivex.slm.engine.form.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCTabBean
import com.norvivex.slm.databinding.ItemViewPlaceholderTabBinding
import com.norvivex.slm.databinding.ViewFormTabBinding
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.adapter.BindViewHolder

class FormTabView : FrameLayout {

    val binding: ViewFormTabBinding

    var adapter: BindItemAdapter = BindItemAdapter()

    companion object {
        // Used as defStyleAttr; 0 applies no default style attribute.
        const val DEFAULT_FLAG = 0
    }

    constructor(context: Context) : this(context, null, DEFAULT_FLAG)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, DEFAULT_FLAG)

    constructor(context: Context, attr: AttributeSet?, flag: Int = DEFAULT_FLAG) : super(context, attr, flag) {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = ViewFormTabBinding.inflate(LayoutInflater.from(context), this, true)
    }

    class PlaceholderTabAdapter : BindItemBinder<ItemViewPlaceholderTabBinding, LCTabBean.Tab>() {

        override fun getLayoutRes(): Int = R.layout.item_view_placeholder_tab

        /**
         * bind expects itemView to come from the layout that getLayoutRes names; a view from
         * another layout fails the binding's required-view lookup.
         */
        override fun createBinding(itemView: View) = ItemViewPlaceholderTabBinding.bind(itemView)

        override fun bindItem(binding: ItemViewPlaceholderTabBinding, holder: BindViewHolder<LCTabBean.Tab>, item: LCTabBean.Tab): Unit = with(binding) {
        }
    }
}
