package app.news.item

import android.view.View
import app.ui.binding.adapter.BindingItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ItemViewNewsEndBinding
import com.mitara.base.adapter.BindViewHolder

/**
 * Binds a String item straight into rightText, with no formatting or empty check.
 */
class NewsEndItemBinder : BindingItemBinder<ItemViewNewsEndBinding, String>() {

    override val layoutRes: Int
        get() = R.layout.item_view_news_end

    override fun createBinding(itemView: View): ItemViewNewsEndBinding = ItemViewNewsEndBinding.bind(itemView)

    override fun ItemViewNewsEndBinding.bindItem(holder: BindViewHolder<String>, item: String) {
        rightText.text = item
    }
}
