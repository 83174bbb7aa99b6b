/*
 * Binds a template row: its name, the titles of up to three widgets from the bean's customized
 * field, and its selected state. Each bind attaches a new LorvoDexTemplateClickListener holding
 * this binder, so a change to multiSelect takes effect on the next tap without rebinding.
 */
package app.lorvodex.template

import app.ui.binding.adapter.BindItemBinder

import android.view.View

import androidx.viewbinding.ViewBinding

import com.norvivex.slm.R
import com.norvivex.slm.bean.DailyTemplateBean
import com.norvivex.slm.databinding.ItemViewLorvoDexTemplateBinding
import com.mitara.base.adapter.BindViewHolder

class `LorvoDexTemplateItemBinder`(var multiSelect: Boolean) : BindItemBinder<ItemViewLorvoDexTemplateBinding, DailyTemplateBean>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_view_daily_paper_template
    }

    override fun createBinding(itemView: View): ItemViewLorvoDexTemplateBinding {
        return ItemViewLorvoDexTemplateBinding.bind(itemView)
    }

    override fun bindItem(binding: ItemViewLorvoDexTemplateBinding, holder: BindViewHolder<DailyTemplateBean>, item: DailyTemplateBean) {
        binding.tvTitle.text = item.name
        // Cleared first so a recycled row keeps no stale titles; with only two widgets, tv2 stays
        // empty.
        binding.tv.text = null
        binding.tv1.text = null
        binding.tv2.text = null
        // Indexes past 2 are ignored, so with five widgets only the first three titles show.
        item.customizedField?.widgetList?.forEachIndexed { index, baseLowCodeBean ->
            when(index){
                0 -> binding.tv.text = baseLowCodeBean.title
                1 -> binding.tv1.text = baseLowCodeBean.title
                2 -> binding.tv2.text = baseLowCodeBean.title
            }
        }
        binding.contentLayout.isSelected = item.select
        binding.contentLayout.setOnClickListener(`LorvoDexTemplateClickListener`(this,item,binding))
    }
}
