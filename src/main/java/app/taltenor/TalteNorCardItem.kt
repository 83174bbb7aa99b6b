/*
 * Binds one related-form item into a card row. The fields named in the bean's title list are
 * collected from its items in list order and made visible. The first of them is rendered as the
 * row title, and up to three more are rendered as detail rows. Both renderers are fields of this
 * binder, so every row it binds reuses the same two controllers. A delete icon, shown only while
 * showDelete is true, calls deleteClick through RelationDeleteClickListener.
 */
package app.taltenor

import android.view.View
import androidx.viewbinding.ViewBinding
import app.lowcode.render.base.SectionAdapter
import lowcode.detail.render.LowCodeDetailRenderer
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.databinding.ItemViewTalteNorCardBinding
import com.mitara.base.adapter.BindViewHolder

class TalteNorCardItem(
    var showDelete: Boolean = true,
    val deleteClick: (v: View, bean: TalteNorItemBean, bindingPosition: Int) -> Unit
) : BindItemBinder<ViewBinding, TalteNorItemBean>() {
    internal val detailController = LowCodeDetailRenderer()
    val titleController = SectionAdapter(SectionAdapter.SectionKind.TITLE)

    override fun createBinding(itemView: View): ViewBinding =
        ItemViewTalteNorCardBinding.bind(itemView)

    override fun bindItem(
        binding: ViewBinding,
        holder: BindViewHolder<TalteNorItemBean>,
        bean: TalteNorItemBean
    ) {
        // The cast throws if a binding of another type reaches this method.
        binding as ItemViewTalteNorCardBinding
        binding.ivDelete.visibility = if (showDelete) View.VISIBLE else View.GONE
        binding.ivDelete.setOnClickListener(RelationDeleteClickListener(this, bean, holder))
        /**
         * 关联表单标题
         */
        val titleKeys = bean.showFieldFieldNameList
        val titleFields: MutableList<BaseLowCodeBean> = mutableListOf()
        // A field name that matches several items adds all of them. A null items list adds none.
        titleKeys?.forEach { fieldName ->
            titleFields.addAll(
                bean.items?.filter { it.fieldName == fieldName } ?: emptyList())
        }
        titleFields.forEach {
            it.visible = true
        }
        // With no matching fields, nothing is rendered into the title or detail layouts.
        if (titleFields.isNotEmpty()) {
            val title = titleFields[0]
            titleController.bindData(binding.layoutTitle.context, listOf(title))
            titleController.renderRoot(binding.layoutTitle)

            /**
             * 关联表单 其余字段，最多3个
             */
            val listItems = titleFields.subList(1, titleFields.size).take(3)
            // Example: with 5 matched fields, field 0 becomes the title, fields 1 to 3 become
            // details and field 4 is dropped. With a single field, the sublist is empty.
            detailController.renderItems(binding.detailViewLayout.context, listItems, false)
            detailController.renderRoot(binding.detailViewLayout)
        }
    }

    override fun getLayoutRes() = R.layout.item_view_relation_form_card
}
