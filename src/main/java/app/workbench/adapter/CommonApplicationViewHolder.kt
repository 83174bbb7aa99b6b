/*
 * Binds a LayoutConfigForm to a common-application list item. It shows the form's name and loads
 * the form's icon tinted with the form's colour, with a default drawable as fallback. It then
 * attaches an ApplicationClickListener that opens the form's route.
 */
package app.workbench.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.api.endpoint.ImageLoadHelper
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.databinding.ItemViewWorkbenchCommonApplicationBinding
import com.mitara.base.adapter.BindViewHolder

class CommonApplicationViewHolder : BindItemBinder<ViewBinding, LayoutConfigForm>() {

    override fun getLayoutRes() = R.layout.item_view_workbench_common_application

    override fun createBinding(itemView: View) = ItemViewWorkbenchCommonApplicationBinding.bind(itemView)

    override fun bindItem(binding: ViewBinding, holder: BindViewHolder<LayoutConfigForm>, item: LayoutConfigForm) {
        // This cast holds only because createBinding builds this binding type from the layout that
        // getLayoutRes names.
        with(binding as ItemViewWorkbenchCommonApplicationBinding){
            val commonForm = item as LayoutConfigForm
            textView.text = commonForm.name
            ImageLoadHelper.loadTintedIcon(imageView, commonForm.icon, commonForm.iconColor, R.drawable.icon_app_default)
            contentLayout.setOnClickListener(ApplicationClickListener(commonForm))
        }
    }


}
