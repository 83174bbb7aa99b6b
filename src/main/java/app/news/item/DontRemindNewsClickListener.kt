/*
 * Handles the don't-remind action on a news row: it closes the swipe menu, opens a dialog keyed by
 * the item's scenesCode and, on success, reloads the whole list through OperationSuccessCallback.
 */
package app.news.item

import android.view.View
import com.norvivex.slm.bean.NewsBean
import com.norvivex.slm.databinding.ItemViewNewsBinding
import com.norvivex.slm.ui.newsGroup.dialog.OperationDonTRemindNewsDialog

class DontRemindNewsClickListener(private val binding: ItemViewNewsBinding, private val bean: NewsBean, private val binder: NewsItemBinder) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.sml.quickClose()
        OperationDonTRemindNewsDialog(v.context, bean.scenesCode).apply {
            setSuccessCallback(OperationSuccessCallback(binder))
        }.showLoading()
    }
}
