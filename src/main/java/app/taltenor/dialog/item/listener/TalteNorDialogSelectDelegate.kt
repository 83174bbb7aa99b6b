/*
 * Binds one TalteNorItemBean into a dialog row. The checkbox is set up from showCheckBox and
 * item.select, and click listeners are attached to it and to contentLayout. Then the item's fields
 * named in showFieldFieldNameList are collected. The first match is rendered by dialogTitleAdapter
 * into layoutTitle. The rest are rendered by dialogListAdapter into layoutList and as titles in
 * linearLayoutTitle. Both adapters are fields of the binder, so every row it binds reuses them.
 */
package app.taltenor.dialog.item.listener

import android.view.View
import androidx.viewbinding.ViewBinding
import app.lowcode.render.base.SectionAdapter
import app.res.ids.CollectionUtils.setViewEnabled
import app.res.ids.CollectionUtils.wrapList
import app.ui.binding.adapter.BindItemBinder
import app.ui.layout.compare.Logger
import com.norvivex.slm.R
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.databinding.ItemViewSelectTalteNorDialogBinding
import com.mitara.base.adapter.BindViewHolder

class TalteNorDialogSelectDelegate(
    var showCheckBox: Boolean = true,
    var allowMultiple: Boolean = true,
    val itemClick: (TalteNorItemBean, Int) -> Unit = DefaultItemClick
) : BindItemBinder<ViewBinding, TalteNorItemBean>() {
    
    /**
     * Shared by all rows; each bindItem call rebinds it with the current row's first field before
     * rendering.
     */
    val dialogTitleAdapter = SectionAdapter(
        SectionAdapter.SectionKind.DIALOG_TITLE
    )
    val dialogListAdapter = SectionAdapter(
        SectionAdapter.SectionKind.DIALOG_LIST
    )
    override fun getLayoutRes(): Int {
        return R.layout.item_view_select_relation_form_dialog
    }
    
    override fun createBinding(itemView: View): ViewBinding {
        return ItemViewSelectTalteNorDialogBinding.bind(itemView)
    }
    
    
    override fun bindItem(
        binding: ViewBinding,
        holder: BindViewHolder<TalteNorItemBean>,
        item: TalteNorItemBean,
    ) {
        // createBinding returns this type, so the cast relies on the base class passing that
        // binding back.
        val binding = binding as ItemViewSelectTalteNorDialogBinding
        binding.checkBox.setViewEnabled(showCheckBox)
        // When showCheckBox is false the box is also hidden with GONE, so the row leaves no space
        // for it.
        binding.checkBox.visibility = if (showCheckBox) View.VISIBLE else View.GONE
        binding.checkBox.isChecked = item.select
        binding.checkBox.setOnClickListener(ItemSelectClickListener(
            this, item, binding, holder
        ))
        binding.contentLayout.setOnClickListener(ItemCheckClickListener(binding))
        // Order follows showFieldFieldNameList first, then items within each name. For example,
        // names [a, b] and items [b1, a1, b2] give [a1, b1, b2], and a name listed twice adds its
        // items twice.
        val subList1 = mutableListOf<BaseLowCodeBean>()
        item.showFieldFieldNameList?.forEach { showFieldName ->
            val itemList =  item.items?.mapNotNull { itemb ->
                if (itemb.fieldName == showFieldName) {
                    itemb
                } else {
                    null
                }
            }
            subList1.addAll(itemList ?: emptyList())
            
        }
        // With no match nothing is rendered, so a recycled row keeps the title and list it showed
        // before.
        if (subList1.isNotEmpty()) {
            dialogTitleAdapter.bindData(binding.layoutTitle.context, subList1[0].wrapList())
            //设置dialog index = 0
            dialogTitleAdapter.renderRoot(binding.layoutTitle)
            
            // A view over everything after the first field. With [a1, b1, b2] the title is a1 and
            // the list is [b1, b2]; with only [a1] it is empty.
            val subList = subList1.subList(1, subList1.size)
            val strList = subList.map {
                "${it.fieldName}>${it.code}"
            }
            Logger.logDebug(">>>${strList.joinToString()}")
            // The list and its title strip are hidden together when only the title field matched.
            binding.layoutList.visibility = if (subList.isNotEmpty()) View.VISIBLE else View.GONE
            dialogListAdapter.bindData(binding.layoutList.context, subList)
            dialogListAdapter.renderRoot(binding.layoutList)
            binding.linearLayoutTitle.visibility =
                if (subList.isNotEmpty()) View.VISIBLE else View.GONE
            dialogListAdapter.renderTitles(
                subList,
                binding.linearLayoutTitle,
                R.color.dialog_text_color1
            )
        }
        
        
    }
}
