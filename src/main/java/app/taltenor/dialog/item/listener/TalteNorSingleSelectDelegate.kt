/*
 * Binds one TalteNorItemBean into a selection row. The item's fields named in
 * showFieldFieldNameList are split: the first match becomes a title through titleAdapter, and the
 * remaining matches become a list with column titles through listAdapter. After rendering, the
 * checkbox mirrors item.select and gets a listener built from this delegate, the item and its
 * holder. contentLayout gets a listener built from the binding. Both adapters are fields shared by
 * every row this binder binds.
 */
package app.taltenor.dialog.item.listener

import android.view.View
import androidx.viewbinding.ViewBinding
import app.lowcode.render.base.SectionAdapter
import app.res.ids.CollectionUtils.wrapList
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.databinding.ItemViewSelectTalteNorDialogBinding
import com.mitara.base.adapter.BindViewHolder

class TalteNorSingleSelectDelegate(
    val itemClick: (TalteNorItemBean, Int) -> Unit,
) : BindItemBinder<ViewBinding, TalteNorItemBean>() {
    /**
     * Rebound with the current row's first matched field on each bindItem call before it renders.
     */
    val titleAdapter = SectionAdapter(SectionAdapter.SectionKind.TITLE)
    val listAdapter = SectionAdapter(SectionAdapter.SectionKind.LIST)
    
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
        val all = mutableListOf<BaseLowCodeBean>()
        val showFieldFieldNameList = item.showFieldFieldNameList
        // Matches follow the order of the names, then item order within each name. For example,
        // names [a, b] with items [b1, a1, b2] give [a1, b1, b2]; a repeated name repeats its
        // items.
        showFieldFieldNameList?.forEach { fieldCode->
            val matchItems = item.items?.mapNotNull { codeBean ->
                if (codeBean.fieldName == fieldCode) {
                    codeBean
                } else {
                    null
                }
            }
            all.addAll(
                matchItems ?: emptyList()
            )
        }
        // With no match the title and list are left as they are; the checkbox state and click
        // listeners below are set for every item.
        if (all.isNotEmpty()) {
            titleAdapter.bindData(
                binding.layoutTitle.context,
                all[0].wrapList()
            )
            //设置index=0
            titleAdapter.renderRoot(binding.layoutTitle)
            
            // A view of all matches after the first; it is empty when exactly one field matched.
            val subList = all.subList(1, all.size)
            
            // The list and its title strip are shown only when fields remain after the title, and
            // are hidden otherwise.
            binding.layoutList.visibility =
                if (subList.isNotEmpty()) View.VISIBLE else View.GONE
            //设置index > 0
            listAdapter.bindData(
                binding.layoutList.context,
                subList
            )
            listAdapter.renderRoot(binding.layoutList)
            binding.linearLayoutTitle.visibility =
                if (subList.isNotEmpty()) View.VISIBLE else View.GONE
            listAdapter.renderTitles(
                subList,
                binding.linearLayoutTitle,
                R.color.text_color1
            )
        }
        // The checkbox is neither hidden nor disabled here; only its checked state and listener
        // are set, even when no field matched.
        binding.checkBox.isChecked = item.select
        binding.checkBox.setOnClickListener(
            ItemCallbackClickListener(
                this,
                item,
                holder
            )
        )
        binding.contentLayout.setOnClickListener(ItemPerformClickListener(binding))
    }
    
    
}
