/*
 * Forwards a tap on the whole row to the view holder's itemClick with this row's FormBean.
 */
package app.form.item.view

import android.view.View
import com.norvivex.slm.bean.FormBean

internal class ItemClickAction(
    val viewHolder: FormViewHolder,
    val item: FormBean
) : (View) -> Unit {

    override fun invoke(v: View) {
        viewHolder.itemClick(item)
    }

}
