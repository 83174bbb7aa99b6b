/*
 * Supplies the row for the end of a template group: the adapter inflates the layout from
 * getLayoutRes, wraps it with createBinding, then calls bindItem for each item.
 */
package app.lorvodex.template

import app.ui.binding.adapter.BindItemBinder

import android.view.View
import androidx.viewbinding.ViewBinding

import com.norvivex.slm.R
import com.norvivex.slm.bean.LorvoDexTemplateGroupEndBean
import com.norvivex.slm.databinding.ItemViewLorvoDexTemplateGroupEndBinding
import com.mitara.base.adapter.BindViewHolder

class `LorvoDexEndItemBinder` : BindItemBinder<ItemViewLorvoDexTemplateGroupEndBinding, LorvoDexTemplateGroupEndBean>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_view_daily_paper_template_group_end
    }

    override fun createBinding(itemView: View): ItemViewLorvoDexTemplateGroupEndBinding {
        return ItemViewLorvoDexTemplateGroupEndBinding.bind(itemView)
    }

    /**
     * Empty, so the row shows only what the layout defines; no field of the item is read.
     */
    override fun bindItem(binding: ItemViewLorvoDexTemplateGroupEndBinding, holder: BindViewHolder<LorvoDexTemplateGroupEndBean>, item: LorvoDexTemplateGroupEndBean) {

    }
}
