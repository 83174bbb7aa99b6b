/*
 * Delete click handler for one member row: while the binder is deletable, it passes the member and
 * the binder's position for the holder to deleteClick.
 */
package ui.member

import android.view.View
import com.norvivex.slm.bean.Member
import com.mitara.base.adapter.BindViewHolder

class MemberDeleteClickListener(
    private val binder: MemberItemBinder,
    private val member: Member,
    private val holder: BindViewHolder<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (binder.deletable) {
            binder.deleteClick.invoke(member, binder.getBindingPosition(holder))
        }
    }
}
