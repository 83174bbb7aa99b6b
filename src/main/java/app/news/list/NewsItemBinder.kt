/*
 * Binds one news entry into a reusable list row. It fills the title, content and date, and shows
 * or hides the red dot, the don't-remind button and the arrow from the entry's fields. It then
 * attaches fresh click listeners for read, don't-remind, delete and whole-row taps. Each listener
 * is given the binding, the entry and this binder, and all but don't-remind also get the holder.
 */
package app.news.list

import android.view.View
import androidx.viewbinding.ViewBinding
import app.model.enums.DateTimePattern.YMD
import com.norvivex.slm.R
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.databinding.ItemViewNewsBinding
import com.mitara.base.adapter.BindViewHolder
import app.ext.formatDateTime as formatDate
import app.ui.binding.adapter.BindItemBinder

class NewsItemBinder(
    val updateList: () -> Unit,
) : BindItemBinder<ViewBinding, NewsBean>() {
    override fun getLayoutRes(): Int = R.layout.item_view_news

    override fun createBinding(itemView: View): ViewBinding {
        return ItemViewNewsBinding.bind(itemView)
    }

    override fun bindItem(viewBinding: ViewBinding, holder: BindViewHolder<NewsBean>, data: NewsBean) {
        // createBinding always returns ItemViewNewsBinding, so this cast holds for rows created by
        // this binder.
        viewBinding as ItemViewNewsBinding
        data as NewsBean
        viewBinding.viewRedDot.reset()
        // Rows are recycled, so every visibility is set on both branches; only entries whose
        // status is 1 hide the dot.
        viewBinding.viewRedDot.visibility = if (data.status != 1) View.VISIBLE else View.GONE
        viewBinding.tvTitle.text = data.title
        viewBinding.tvSubtitle.text = data.content
        viewBinding.tvTime.text = data.createTime.formatDate(YMD)
        viewBinding.tvRead.setOnClickListener(ReadClickListener(viewBinding, data, this, holder))
        // Shown only when scenesCode is non-null and non-empty.
        viewBinding.tvDonTRemind.visibility = if (data.scenesCode.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.tvDonTRemind.setOnClickListener(
            DonTRemindClickListener(
                viewBinding,
                data,
                this
            )
        )
        viewBinding.tvDelete.setOnClickListener(DeleteClickListener(viewBinding, data, this, holder))
        // The arrow appears only for entries with a non-empty appDetailRoute.
        viewBinding.ivArrow.visibility = if (data.appDetailRoute.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.fl.setOnClickListener(
            ItemClickListener(
                data,
                viewBinding,
                this,
                holder
            )
        )
    }
}
