/*
 * Binds one ApplicationFormBean to a list row. The adapter framework inflates the layout from
 * getLayoutRes and wraps it with createBinding. It then calls bindItem for each item, which sets
 * the name, loads the icon tinted with the item's colour, and attaches a click listener built from
 * that item.
 */
package app.application

import android.view.View
import app.api.endpoint.ImageLoadHelper
import app.ktx.core.view.setDebounceClick
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.ApplicationFormBean
import com.norvivex.slm.databinding.ItemViewApplicationFormBinding
import com.mitara.base.adapter.BindViewHolder

/**
 * 功能项目列表项的item
 */
class ApplicationFormItem : BindItemBinder<ItemViewApplicationFormBinding, ApplicationFormBean>() {
    override fun createBinding(itemView: View): ItemViewApplicationFormBinding {
        return ItemViewApplicationFormBinding.bind(itemView)
    }

    override fun bindItem(binding: ItemViewApplicationFormBinding, holder: BindViewHolder<ApplicationFormBean>, item: ApplicationFormBean): Unit = with(binding) {
        tvName.text = item.name
        // icon_app_default is passed as the default drawable for the tinted icon load.
        ImageLoadHelper.loadTintedIcon(ivIcon, item.icon, item.iconColor, R.drawable.icon_app_default)
        // A new ApplicationFormClickListener is created on every bind, so a reused row always acts
        // on the item it currently shows.
        layout.setDebounceClick(ApplicationFormClickListener(item))
    }

    override fun getLayoutRes(): Int = R.layout.item_view_application_form
}
