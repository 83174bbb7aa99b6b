package app.lorvodex.adapter

import app.widget.popup.SelectListPopup.ListItemBean
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment

/**
 * Binds the chosen item to this fragment's cbTemplateName checkbox.
 */
class TemplateNameCheckLambda(
    private val fragment: LorvoDexManagementListFragment,
) : (ListItemBean) -> Unit {
    override fun invoke(item: ListItemBean) {
        LorvoDexManagementListFragment.setCheckBoxBinder(
            fragment,
            item,
            fragment.binding.cbTemplateName
        )
    }
}
