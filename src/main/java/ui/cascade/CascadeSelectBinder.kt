package ui.cascade

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ext.displayText
import app.ui.binding.adapter.BindItemBinder
import app.ktx.core.view.setDebounceClick
import com.norvivex.slm.R
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.databinding.ItemCascadeSelectBinding
import com.mitara.base.adapter.BindViewHolder

/**
 * Binds one option row in check mode. Tapping the row passes the item and its position at click
 * time to remove.
 */
class CascadeSelectBinder(
    private val remove: (CascadeBean, Int) -> Unit
) : BindItemBinder<ItemCascadeSelectBinding, CascadeBean>() {

    override fun createBinding(itemView: View): ItemCascadeSelectBinding = ItemCascadeSelectBinding.bind(itemView)

    override fun getLayoutRes(): Int = R.layout.item_cascade_select

    /** Removes [item] at [position] (what a row's click does; CascadeItemClickLambda calls it). */
    fun onRemove(item: CascadeBean, position: Int) = remove(item, position)

    /** The row's position in the adapter at the time of the call, -1 when it is no longer bound. */
    fun positionOf(holder: BindViewHolder<CascadeBean>) = holder.bindingAdapterPosition

    override fun bindItem(binding: ItemCascadeSelectBinding, holder: BindViewHolder<CascadeBean>, item: CascadeBean): Unit = with(binding) {
        // 勾选模式：显示选中状态
        ivArrow.isInvisible = true
        ivSelected.isSelected = item.select
        ivSelected.isVisible = true
        titleText.text = item.optionName.displayText()
        codeText.text = item.optionCode
        root.setDebounceClick {
            // Read on each click, so the position follows later inserts and removals. It is -1
            // (NO_POSITION) if the row is no longer bound.
            remove(item, holder.bindingAdapterPosition)
        }
    }
}
