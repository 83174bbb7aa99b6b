/*
 * Shows a success toast, then calls the binder's updateList so the list reloads instead of
 * patching one row.
 */
package app.news.item

import app.ext.getStringRes
import app.ext.showToast
import com.norvivex.slm.R

class OperationSuccessCallback(private val binder: NewsItemBinder) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        R.string.operate_successfully.getStringRes().showToast()
        binder.updateList.invoke()
    }
}
