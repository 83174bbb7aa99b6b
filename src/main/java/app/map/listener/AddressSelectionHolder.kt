/*
 * Binds each row of a single-choice address list and keeps the choice in each AddressBean's select
 * flag. A row click clears every flag, marks that item, passes it to the callback and then redraws
 * the whole list. getSelectedItem reads the same flags back.
 */
package app.map.listener

import android.view.View
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.AddressBean
import com.norvivex.slm.databinding.ItemMapSelectionBinding
import com.mitara.base.adapter.BindViewHolder

class AddressSelectionHolder(private val click: (AddressBean) -> Unit) :
    BindItemBinder<ItemMapSelectionBinding, AddressBean>() {

    override fun getLayoutRes(): Int = R.layout.item_map_selection

    override fun createBinding(itemView: View): ItemMapSelectionBinding = ItemMapSelectionBinding.bind(itemView)

    override fun bindItem(binding: ItemMapSelectionBinding, holder: BindViewHolder<AddressBean>, item: AddressBean): Unit = with(binding) {

        ivSelected.isSelected = item.select
        tvName.text = item.desc
        tvAddress.text = item.address

        root.setOnClickListener {

            // Clearing first keeps at most one item selected when the choice is made through this
            // listener.
            clearSelection()

            item.select = true
            click.invoke(item)

            // A full refresh is needed because the previously selected row, anywhere in the list,
            // must also redraw as unselected.
            adapter.notifyDataSetChanged()
        }
    }

    fun clearSelection() {
        (adapterItems as List<AddressBean>).forEach {
            it.select = false
        }
    }

    // First selected address, or null when none is selected
    fun getSelectedItem(): AddressBean? {
        val list = adapterItems as List<AddressBean>
        return list.find { it.select }
    }
}
