/*
 * Forwards a delete click to the owning card item, with the item's bean and its adapter position
 * at click time.
 */
package app.taltenor

import android.view.View
import com.norvivex.slm.bean.TalteNorItemBean
import com.mitara.base.adapter.BindViewHolder

class RelationDeleteClickListener(
    private val owner: TalteNorCardItem,
    private val bean: TalteNorItemBean,
    private val holder: BindViewHolder<TalteNorItemBean>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null view throws here. The position is looked up on each click rather than stored when
        // the row is bound.
        owner.deleteClick(v!!, bean, owner.getBindingPosition(holder))
    }
}
