/*
 * Runs after a news item is marked read: it shows a toast, updates the bean in place and redraws
 * only that row.
 */
package app.news.item

import app.ext.getStringRes
import app.ext.showToast
import com.norvivex.slm.R
import com.norvivex.slm.bean.NewsBean
import com.mitara.base.adapter.BindViewHolder

class MarkNewsReadCallback(private val bean: NewsBean, private val binder: NewsItemBinder, private val holder: BindViewHolder<NewsBean>) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        R.string.operate_successfully.getStringRes().showToast()
        // Status 1 is the value NewsItemBinder checks to hide the red dot, so the redraw clears
        // it.
        bean.status = 1
        binder.adapter.notifyItemChanged(binder.getBindingPosition(holder))
    }
}
