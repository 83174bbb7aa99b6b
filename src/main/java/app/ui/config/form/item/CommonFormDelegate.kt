/*
 * Renders each LayoutConfigForm as a common application form row: createBinding wraps the row
 * view, and bindItem shows the name and tinted icon and wires up the delete button. Taps reach the
 * itemClick lambda with the item and its position.
 */
package app.ui.config.form.item

import android.view.View
import app.ui.binding.adapter.BindItemBinder
import app.api.endpoint.ImageLoadHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.databinding.ItemViewLayoutConfigCommonApplicationFormBinding
import com.mitara.base.adapter.BindViewHolder

class CommonFormDelegate(
    val itemClick: (LayoutConfigForm, Int) -> Unit,
) : BindItemBinder<ItemViewLayoutConfigCommonApplicationFormBinding, LayoutConfigForm>() {

    override fun getLayoutRes(): Int
        = R.layout.item_view_layout_config_common_application_form

    override fun createBinding(itemView: View): ItemViewLayoutConfigCommonApplicationFormBinding {
        return ItemViewLayoutConfigCommonApplicationFormBinding.bind(itemView)
    }

    override fun bindItem(
        binding: ItemViewLayoutConfigCommonApplicationFormBinding, holder: BindViewHolder<LayoutConfigForm>,
        item: LayoutConfigForm
    ): Unit = with(binding) {
        tvName.text = item.name
        ImageLoadHelper.loadTintedIcon(ivIcon, item.icon, item.iconColor, R.drawable.icon_app_default)
        // The listener goes on the delete button, not the whole row; a fresh one per bind keeps it
        // tied to the item last bound to this holder.
        ivDelete.setOnClickListener(CommonFormClickListener(this@CommonFormDelegate, item, holder))
    }

}
