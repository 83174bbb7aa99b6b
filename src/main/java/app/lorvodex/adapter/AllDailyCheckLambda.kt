/*
 * Function object that hands a popup builder, together with the fragment's all-daily checkbox
 * binding, to the fragment's setCheckBoxBinder.
 */
package app.lorvodex.adapter

import com.lxj.xpopup.XPopup
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment

class AllDailyCheckLambda(
    private val fragment: LorvoDexManagementListFragment,
) : (XPopup.Builder) -> Unit {
    override fun invoke(item: XPopup.Builder) {
        fragment.setCheckBoxBinder(item,
            fragment.binding.cbAllDaily
        )
    }
}
