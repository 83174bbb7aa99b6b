/*
 * Binds one member row. It loads the avatar with a default placeholder, sets the name, picks a
 * normal or disabled delete icon from deletable and hides that button when showDelete is off. It
 * also shows the stateIconRes icon for selectable members. All flags are mutable and read on each
 * bind.
 */
package ui.member

import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.adapter.BindItemBinder
import app.ext.loadImage
import com.norvivex.slm.R
import com.norvivex.slm.bean.Member
import com.norvivex.slm.databinding.ItemMemberBinding
import com.mitara.base.adapter.BindViewHolder

class MemberItemBinder(
    var deletable: Boolean = true,
    var selectable: Boolean = false,
    var selectedIds: List<String>? = null,
    var stateIconRes: Int = R.drawable.icon_checkbox_pre,
    var showDelete: Boolean = true,
    val deleteClick: (Member, Int) -> Unit
) : BindItemBinder<ItemMemberBinding, Member>() {

    override fun createBinding(itemView: View): ItemMemberBinding {
        return ItemMemberBinding.bind(itemView)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_member
    }

    override fun bindItem(binding: ItemMemberBinding, holder: BindViewHolder<Member>, item: Member): Unit = with(binding) {
        if (deletable) {
            ivDelete.setImageResource(R.drawable.icon_item_delete)
        } else {
            ivDelete.setImageResource(R.drawable.icon_item_delete_disabled)
        }
        imageView.loadImage(item.avatar, placeholder = R.drawable.icon_me_default_avatar)
        // Without a selection list every member counts as selected
        ivState.isVisible = selectable && selectedIds?.indexOf(item.id).let { it == null || it != -1 }
        ivState.setImageResource(stateIconRes)
        ivDelete.isVisible = showDelete
        // The holder is captured instead of a fixed index, so the position is asked for only when
        // delete is clicked.
        ivDelete.setOnClickListener(MemberDeleteClickListener(this@MemberItemBinder, item, holder))
        tvName.text = item.name
    }

}
