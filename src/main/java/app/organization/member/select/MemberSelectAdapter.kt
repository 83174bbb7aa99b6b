/*
 * Binds a Member into the item_department_select row of the selected-members list. The arrow is
 * hidden and the selection icon mirrors item.isSelected. A debounced tap, set up through
 * ViewUtils, passes the member and its position to the remove callback.
 */
package app.organization.member.select

import android.view.View
import app.res.ids.CollectionUtils.ViewUtils
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.Member
import com.norvivex.slm.databinding.ItemDepartmentSelectBinding
import com.mitara.base.adapter.BindViewHolder

class MemberSelectAdapter(
    val remove: (Member, Int) -> Unit
) : BindItemBinder<ItemDepartmentSelectBinding, Member>() {

    override fun getLayoutRes(): Int = R.layout.item_department_select

    override fun createBinding(itemView: View): ItemDepartmentSelectBinding {
        return ItemDepartmentSelectBinding.bind(itemView)
    }

    override fun bindItem(
        binding: ItemDepartmentSelectBinding,
        holder: BindViewHolder<Member>,
        item: Member
    ) {
        binding.apply {
            // INVISIBLE hides the arrow but keeps its space in the layout.
            ivArrow.visibility = View.INVISIBLE
            ivSelected.isSelected = item.isSelected
            ivSelected.visibility = View.VISIBLE
            titleText.text = item.name
            ViewUtils.setDebouncedClick(rootLayout) {
                // The position is looked up when the tap happens, not when the row is bound.
                remove(item, getBindingPosition(holder))
            }
        }
    }

}
