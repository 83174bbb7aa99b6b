/*
 * Runs after a news item is deleted: it shows a success toast, removes the row from the adapter,
 * then asks for a full reload when at most one row is left.
 */
package app.news.item

import app.ext.getStringRes
import app.ext.showToast
import com.norvivex.slm.R
import com.norvivex.slm.bean.NewsBean
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.adapter.BindViewHolder

class DeleteNewsSuccessCallback(private val binder: NewsItemBinder, private val holder: BindViewHolder<NewsBean>) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        R.string.operate_successfully.getStringRes().showToast()
        // Only a BindItemAdapter gets a removal call; with any other adapter the row stays until
        // the itemCount check below reloads the list.
        val itemAdapter = if (binder.adapter is BindItemAdapter) binder.adapter as BindItemAdapter else null
        itemAdapter?.removeItemAt(binder.getBindingPosition(holder))
        // Reload the list once at most one item is left
        if (binder.adapter.itemCount <= 1) binder.updateList.invoke()
    }
}
