/*
 * Binds placeholder rows in a list. It supplies the item layout and wraps the view in its
 * generated binding, but sets nothing per item, so every placeholder row looks the same whatever
 * the item holds.
 */
package app.lorvodex.template

import android.view.View
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.LorvoDexTemplatePlaceholder
import com.norvivex.slm.databinding.ItemViewLorvoDexTemplatePlaceholderBinding
import com.mitara.base.adapter.BindViewHolder

class PlaceholderItemAdapter : BindItemBinder<ItemViewLorvoDexTemplatePlaceholderBinding, LorvoDexTemplatePlaceholder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_view_daily_paper_template_placeholder
    }

    override fun createBinding(itemView: View): ItemViewLorvoDexTemplatePlaceholderBinding {
        // No click listener is attached here, so this binder gives placeholder rows no tap
        // handling.
        return ItemViewLorvoDexTemplatePlaceholderBinding.bind(itemView)
    }

    override fun bindItem(
        binding: ItemViewLorvoDexTemplatePlaceholderBinding, holder: BindViewHolder<LorvoDexTemplatePlaceholder>,
        item: LorvoDexTemplatePlaceholder
    ): Unit = with(binding) {
        // A placeholder has no data to bind
    }
}
