/*
 * Inflates a tab layout binding into this FrameLayout and exposes both that binding and an empty
 * BindItemAdapter for callers to configure and fill. Nothing here registers binders or supplies
 * data. The nested binder provides a tab item that inflates its own layout but leaves it exactly
 * as inflated.
 */
package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCTabBean
import com.norvivex.slm.databinding.ItemViewPlaceholderTabBinding
import com.norvivex.slm.databinding.ViewLcDetailsTabBinding
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.adapter.BindViewHolder

/**
 * 只是显示背景包含tab+ViewPager2，真正使用时还需要自己设置内容部分的的数据显示
 */

class LCDetailsTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the inflated views become children of this
     * FrameLayout as soon as it is constructed.
     */
    val binding: ViewLcDetailsTabBinding =
        ViewLcDetailsTabBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * No binder is registered on this adapter here, and because it is a var, a caller may replace
     * it entirely.
     */
    var adapter: BindItemAdapter = BindItemAdapter()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    class PlaceholderTabBinder : BindItemBinder<ItemViewPlaceholderTabBinding, LCTabBean.Tab>() {
        override fun getLayoutRes(): Int = R.layout.item_view_placeholder_tab

        override fun createBinding(itemView: View): ItemViewPlaceholderTabBinding =
            ItemViewPlaceholderTabBinding.bind(itemView)

        /**
         * The body is left empty on purpose, so every item shows the layout unchanged no matter
         * what Tab data it carries.
         */
        override fun bindItem(binding: ItemViewPlaceholderTabBinding, holder: BindViewHolder<LCTabBean.Tab>, item: LCTabBean.Tab): Unit = with(binding) {
            // 占位tab，不绑定任何数据
        }
    }
}
