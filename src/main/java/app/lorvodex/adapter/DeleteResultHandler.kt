/*
 * Callback for a delete result: on success, it shows a success toast and removes the deleted row
 * at the holder's current binding position.
 */
package app.lorvodex.adapter

import app.ext.showToast
import app.ext.string
import com.norvivex.slm.R
import com.norvivex.slm.bean.LorvoDexBean
import com.mitara.base.adapter.BindItemAdapter
import com.mitara.base.adapter.BindViewHolder

class DeleteResultHandler(
    private val clickListener: LorvoDexItemBinder,
    private val holder: BindViewHolder<LorvoDexBean>,
) : (Boolean, Throwable?) -> Unit {
    /**
     * A false result does nothing, and the error argument is not read.
     */
    override fun invoke(result: Boolean, error: Throwable?) {
        if (result) {
            // The toast and the removal happen only for a BindItemAdapter; with any other adapter
            // a successful delete leaves the list unchanged.
            if (clickListener.adapter is BindItemAdapter) {
                showToast(string(R.string.delete_the_success))
                (clickListener.adapter as BindItemAdapter).removeItemAt(clickListener.getBindingPosition(holder))
            }
        }
    }
}
