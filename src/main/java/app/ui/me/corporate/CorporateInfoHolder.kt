/*
 * Binds rows of a single-choice company list, each showing a logo, the company name and a checkbox
 * that carries a tag when selected. The selection lives in each CorporateInfo's select flag.
 * Tapping an unselected row clears all flags, marks that row, refreshes the list and then reports
 * the item with its position.
 */
package app.ui.me.corporate

import android.view.View
import androidx.core.view.isVisible
import app.ext.getStringRes
import app.ext.loadSizedImage
import app.res.ids.CollectionUtils.ViewUtils
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.CorporateInfo
import com.norvivex.slm.databinding.ItemCorporateInfoBinding
import com.mitara.base.adapter.BindViewHolder

class CorporateInfoHolder(
    private val itemClick: (CorporateInfo, position: Int) -> Unit
) : BindItemBinder<ItemCorporateInfoBinding, CorporateInfo>() {

    override fun getLayoutRes(): Int = R.layout.item_corporate_info

    override fun createBinding(itemView: View): ItemCorporateInfoBinding = ItemCorporateInfoBinding.bind(itemView)

    override fun bindItem(
        binding: ItemCorporateInfoBinding, holder: BindViewHolder<CorporateInfo>,
        item: CorporateInfo
    ): Unit = with(binding) {
        // The first item has no divider line
        vLien.isVisible = getBindingPosition(holder) != 0

        ivLogo.loadSizedImage(
            item.systemSquareLogo,
            ViewUtils.dp(40),
            ViewUtils.dp(40),
            R.drawable.icon_corporate_info_logo,
            R.drawable.icon_corporate_info_logo
        )
        textView.text = item.company

        checkBox.setChecked(item.select)
        // Only the selected row shows the tag text, and every other row gets an empty label.
        checkBox.text =
            if (item.select) getStringRes(R.string.activity_corporate_info_list_item_tag) else ""
        // Sends checkbox taps to the row listener, so both take the same selection path.
        checkBox.setOnClickListener {
            linearLayout.performClick()
        }

        linearLayout.setOnClickListener {
            // Tapping the row that is already selected does nothing, so the callback fires only
            // when the choice changes.
            if (!item.select){
                // Only CorporateInfo entries are cleared, and other item types in the adapter are
                // left as they are.
                adapter.items.forEach {
                    if (it is CorporateInfo) {
                        it.select = false
                    }
                }
                item.select = true
                val position = getBindingPosition(holder)
                adapter.notifyDataSetChanged()
                // Invoked after the list refresh, with this row's binding position taken before it.
                itemClick(item, position)
            }
        }
    }
}
