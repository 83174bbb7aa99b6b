package app.newsgroup.network

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import app.api.endpoint.ImageLoadHelper
import app.ext.formatTime
import app.model.enums.DateTimePattern
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.NewsGroupBean
import com.norvivex.slm.databinding.ItemViewNewsGroupBinding
import com.norvivex.slm.ui.newsGroup.news.NewsActivity
import com.mitara.base.adapter.BindViewHolder

/**
 * 消息分组列表项: icon, group name, latest content and time, unread count; a tap opens the group's
 * messages (NewsActivity with the group code).
 */
class NewsGroupItemBinder : BindItemBinder<ItemViewNewsGroupBinding, NewsGroupBean>() {

    override fun getLayoutRes(): Int = R.layout.item_view_news_group

    override fun createBinding(itemView: View): ItemViewNewsGroupBinding = ItemViewNewsGroupBinding.bind(itemView)

    override fun bindItem(
        binding: ItemViewNewsGroupBinding,
        holder: BindViewHolder<NewsGroupBean>,
        item: NewsGroupBean
    ): Unit = with(binding) {
        ImageLoadHelper.loadTintedIcon(iconImage, item.icon?.icon, item.icon?.color, R.drawable.icon_app_default)
        titleText.text = item.groupName
        summaryText.text = item.content
        timeText.text = formatTime(item.time, DateTimePattern.YMDHM)
        authorText.text = item.relatedNum
        authorText.isVisible = !item.relatedNum.isNullOrEmpty()
        // Rows are recycled, so the count is set on every bind; no unread messages hide the dot.
        val unread = item.unReadNum ?: 0
        redDotView.isVisible = unread > 0
        redDotView.setRedDotNumber(if (unread > 99) "99+" else unread.toString())
        root.setOnClickListener {
            it.context.startActivity(
                Intent(it.context, NewsActivity::class.java).putExtra("groupCode", item.groupCode)
            )
        }
    }
}
