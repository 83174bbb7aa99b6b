/*
 * Handles the mark-read action on a news row: it closes the swipe menu, opens a read dialog for
 * the item's id and, on success, lets MarkNewsReadCallback update the bean and redraw the row.
 */
package app.news.item

import android.view.View
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.databinding.ItemViewNewsBinding
import com.norvivex.slm.ui.newsGroup.dialog.OperationReadNewsDialog
import com.mitara.base.adapter.BindViewHolder

class ReadNewsClickListener(private val binding: ItemViewNewsBinding, private val bean: NewsBean, private val binder: NewsItemBinder, private val holder: BindViewHolder<NewsBean>) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.sml.quickClose()
        OperationReadNewsDialog(v.context, id = bean.id).apply {
            setSuccessCallback(MarkNewsReadCallback(bean, binder, holder))
        }.showLoading()
    }
}
