/*
 * Function object that hands a popup builder, together with the fragment's template-name checkbox
 * binding, to the fragment's setCheckBoxBinder.
 */
package app.lorvodex.adapter

import com.lxj.xpopup.XPopup
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment

class TemplateNameCheckLambda(
    private val fragment: LorvoDexManagementListFragment,
) : (XPopup.Builder) -> Unit {
    override fun invoke(item: XPopup.Builder) {
        fragment.setCheckBoxBinder(item,
            fragment.binding.cbTemplateName
        )
    }
}
