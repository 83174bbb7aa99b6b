/*
 * Click action that asks the binder to remove this item, using the position the binder resolves
 * for the holder when clicked.
 */
package ui.cascade

import android.view.View
import com.norvivex.slm.bean.CascadeBean
import com.mitara.base.adapter.BindViewHolder

class CascadeItemClickLambda(private val binder: CascadeSelectBinder, private val item: CascadeBean, private val holder: BindViewHolder<CascadeBean>) : (View) -> Unit {
    override fun invoke(view: View) {
        binder.onRemove(item, binder.positionOf(holder))
    }
}
