/*
 * Binds one SylaRiaListItem into its row view. The first bean is rendered as the title section and
 * the remaining beans as a list section with a strip of titles. The binder holds two
 * SectionAdapter helpers, one per section kind, and reuses them for every row it binds.
 */
package app.sylaria

import android.view.View
import androidx.core.view.isVisible
import app.lowcode.render.base.SectionAdapter
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.SylaRiaListItem
import com.norvivex.slm.databinding.ItemViewSylaRiaBinding
import com.mitara.base.adapter.BindViewHolder

internal class SylaRiaItemBinder : BindItemBinder<ItemViewSylaRiaBinding, SylaRiaListItem>() {

    private val titleHelper = SectionAdapter(SectionAdapter.SectionKind.TITLE)
    private val listHelper = SectionAdapter(SectionAdapter.SectionKind.LIST)

    override fun getLayoutRes() = R.layout.item_view_relation_form_query

    override fun createBinding(itemView: View) = ItemViewSylaRiaBinding.bind(itemView)

    override fun bindItem(
        binding: ItemViewSylaRiaBinding,
        holder: BindViewHolder<SylaRiaListItem>,
        item: SylaRiaListItem
    ) {
        val items = item.items
        // A null or empty row hides the title and list views before returning.
        if (items.isNullOrEmpty()) {
            binding.layoutTitle.isVisible = false
            binding.layoutList.isVisible = false
            binding.linearLayoutTitle.isVisible = false
            return
        }
        binding.layoutTitle.isVisible = true
        // The first field is shown as the title, the remaining ones as the list below it
        titleHelper.bindData(binding.layoutTitle.context, listOf(items[0]))
        titleHelper.renderRoot(binding.layoutTitle)
        // subList is a view over items. With a single bean it is empty, so the list and its title
        // strip are hidden. With three beans it holds the second and third.
        val list = items.subList(1, items.size)
        binding.layoutList.isVisible = list.isNotEmpty()
        listHelper.bindData(binding.layoutList.context, list)
        listHelper.renderRoot(binding.layoutList)
        binding.linearLayoutTitle.isVisible = list.isNotEmpty()
        // renderTitles runs even when list is empty. Only the container's visibility reflects that
        // case.
        listHelper.renderTitles(list, binding.linearLayoutTitle, R.color.dialog_text_color1)
    }
}
