package app.lorvodex.adapter

import app.widget.popup.SelectListPopup.ListItemBean
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment

/**
 * Same binding as TemplateNameCheckLambda, but for the cbAllDaily checkbox.
 */
class AllDailyCheckLambda(
    private val fragment: LorvoDexManagementListFragment,
) : (ListItemBean) -> Unit {
    override fun invoke(item: ListItemBean) {
        LorvoDexManagementListFragment.setCheckBoxBinder(
            fragment,
            item,
            fragment.binding.cbAllDaily
        )
    }
}
