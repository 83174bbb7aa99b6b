/*
 * Binds one news row and wires up its actions. Each bind fills in the title, content and date,
 * sets the red dot and the visibility of the don't-remind button and the detail arrow, and
 * attaches new listeners that carry the item, this binder and the holder. Those listeners open
 * dialogs whose success callbacks use this binder's adapter and updateList to either patch one row
 * or reload the list.
 */
package app.news.item

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ext.formatDateTime as formatDate
import app.model.enums.DateTimePattern
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.databinding.ItemViewNewsBinding
import com.mitara.base.adapter.BindViewHolder

class NewsItemBinder(val updateList: () -> Unit) : BindItemBinder<ItemViewNewsBinding, NewsBean>() {

    override fun getLayoutRes(): Int
        = R.layout.item_view_news

    override fun createBinding(itemView: View): ItemViewNewsBinding = ItemViewNewsBinding.bind(itemView)

    override fun bindItem(binding: ItemViewNewsBinding, holder: BindViewHolder<NewsBean>, item: NewsBean): Unit = with(binding) {
        viewRedDot.showDot()
        // Read news (status 1) hide the red dot
        viewRedDot.isGone = item.status == 1
        tvTitle.text = item.title
        tvSubtitle.text = item.content
        tvTime.text = item.createTime.formatDate(DateTimePattern.YMD)
        tvRead.setOnClickListener(ReadNewsClickListener(this, item, this@NewsItemBinder, holder))
        // A null or empty scenesCode hides the don't-remind button, because that dialog is keyed
        // by scenesCode.
        tvDonTRemind.isVisible = !item.scenesCode.isNullOrEmpty()
        tvDonTRemind.setOnClickListener(DontRemindNewsClickListener(this, item, this@NewsItemBinder))
        tvDelete.setOnClickListener(DeleteNewsClickListener(this, item, this@NewsItemBinder, holder))
        ivArrow.isVisible = !item.appDetailRoute.isNullOrEmpty()
        fl.setOnClickListener(NewsDetailClickListener(item))
    }
}
