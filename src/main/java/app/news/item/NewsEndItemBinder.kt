/*
 * Binds the trailing end row of the news list, whose item is a plain String shown in the
 * item_view_news_end layout.
 */
package app.news.item

import android.view.View
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ItemViewNewsEndBinding
import com.mitara.base.adapter.BindViewHolder

class NewsEndItemBinder : BindItemBinder<ItemViewNewsEndBinding, String>() {

    override fun getLayoutRes(): Int
        = R.layout.item_view_news_end

    override fun createBinding(itemView: View): ItemViewNewsEndBinding = ItemViewNewsEndBinding.bind(itemView)

    /**
     * The String is shown exactly as given; the item type is non-null, so no null handling is
     * needed here.
     */
    override fun bindItem(binding: ItemViewNewsEndBinding, holder: BindViewHolder<String>, item: String): Unit = with(binding) {
        rightText.text = item
    }
}
