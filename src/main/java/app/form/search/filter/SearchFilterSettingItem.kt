/*
 * Binds each filter-setting row by showing the item's title in tv with an icon, and attaching a
 * FilterItemClickListener that reports clicks back through onItemClick. The icon depends only on
 * the expanded flag, so all rows from one binder show the same icon.
 */
package app.form.search.filter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.res.ids.CollectionUtils.ViewUtils
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.databinding.ItemFormSearchFilterSettingBinding
import com.mitara.base.adapter.BindViewHolder

class SearchFilterSettingItem(private val expanded: Boolean, @JvmField val onItemClick: (View, BaseLowCodeBean, Int) -> Unit) : BindItemBinder<ViewBinding, BaseLowCodeBean>() {
    override fun createBinding(itemView: View): ViewBinding {
        return ItemFormSearchFilterSettingBinding.bind(itemView)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_form_search_filter_setting
    }

    override fun bindItem(
        binding: ViewBinding,
        holder: BindViewHolder<BaseLowCodeBean>,
        data: BaseLowCodeBean
    ) {
        // The cast holds only while createBinding keeps returning
        // ItemFormSearchFilterSettingBinding.
        val viewBinding = binding as ItemFormSearchFilterSettingBinding
        val item = data
        // With expanded true this sets icon_plus, and with false icon_minus; every other drawable
        // slot is 0.
        ViewUtils.setDrawables(
            viewBinding.tv,
            0,
            0,
            if (expanded) R.drawable.icon_plus else R.drawable.icon_minus,
            0
        )
        viewBinding.tv.text = item.title
        // A fresh listener on each bind replaces the one left on a recycled view.
        viewBinding.tv.setOnClickListener(FilterItemClickListener(this, item, holder))
    }
}
