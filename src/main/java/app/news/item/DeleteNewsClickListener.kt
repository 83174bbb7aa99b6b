/*
 * Handles the delete action on a swipeable news row: it closes the row's swipe menu, opens a
 * delete dialog for the item's id and, on success, hands removal to DeleteNewsSuccessCallback.
 */
package app.news.item

import android.view.View
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.databinding.ItemViewNewsBinding
import com.norvivex.slm.ui.newsGroup.dialog.OperationDeleteNewsDialog
import com.mitara.base.adapter.BindViewHolder

class DeleteNewsClickListener(private val binding: ItemViewNewsBinding, private val bean: NewsBean, private val binder: NewsItemBinder, private val holder: BindViewHolder<NewsBean>) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.sml.quickClose()
        OperationDeleteNewsDialog(v.context, bean.id).apply {
            // The holder is passed instead of a position, so the row's position is looked up only
            // when the dialog reports success.
            setSuccessCallback(DeleteNewsSuccessCallback(binder, holder))
        }.showLoading()
    }
}
