/*
 * Binds the add-member cell of a list. It inflates item_member_add, shows the normal or disabled
 * add icon according to enabled, and attaches a click listener.
 */
package ui.member

import android.view.View
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.SelectMemberAdd
import com.norvivex.slm.databinding.ItemMemberAddBinding
import com.mitara.base.adapter.BindViewHolder

class AddMemberItemBinder(
    var enabled: Boolean = true,
    val addMemberClick: () -> Unit
) : BindItemBinder<ItemMemberAddBinding, SelectMemberAdd>() {

    override fun createBinding(itemView: View): ItemMemberAddBinding {
        return ItemMemberAddBinding.bind(itemView)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_member_add
    }

    override fun bindItem(binding: ItemMemberAddBinding, holder: BindViewHolder<SelectMemberAdd>, item: SelectMemberAdd): Unit = with(binding) {
        if (enabled) {
            imageView.setImageResource(R.drawable.icon_lc_select_member_add)
        } else {
            imageView.setImageResource(R.drawable.icon_lc_select_member_add_disabled)
        }
        // A new listener is set on every bind. It reads enabled when clicked, so changing enabled
        // blocks clicks even before the icon is rebound.
        imageView.setOnClickListener(AddMemberClickListener(this@AddMemberItemBinder))
    }
}
