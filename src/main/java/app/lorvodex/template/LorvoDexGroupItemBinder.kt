/*
 * Shows a template group header: the adapter inflates the layout from getLayoutRes, wraps it
 * through createBinding, then bindItem copies the group's title into the row.
 */
package app.lorvodex.template

import app.ui.binding.adapter.BindItemBinder

import android.view.View

import androidx.viewbinding.ViewBinding

import com.norvivex.slm.R
import com.norvivex.slm.bean.LorvoDexTemplateGroupBean
import com.norvivex.slm.databinding.ItemViewLorvoDexTemplateGroupBinding
import com.mitara.base.adapter.BindViewHolder

class `LorvoDexGroupItemBinder` : BindItemBinder<ItemViewLorvoDexTemplateGroupBinding, LorvoDexTemplateGroupBean>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_view_daily_paper_template_group
    }

    override fun createBinding(itemView: View): ItemViewLorvoDexTemplateGroupBinding {
        return ItemViewLorvoDexTemplateGroupBinding.bind(itemView)
    }

    override fun bindItem(binding: ItemViewLorvoDexTemplateGroupBinding, holder: BindViewHolder<LorvoDexTemplateGroupBean>, item: LorvoDexTemplateGroupBean) {
        // Set on every bind, so a recycled row never keeps an earlier group's title.
        binding.tvTitle.text = item.title
    }
}
