/*
 * Builder callback that passes the popup builder and the read checkbox to the fragment's
 * setCheckBoxBinder.
 */
package app.lorvodex.adapter

import com.lxj.xpopup.XPopup
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment

class LorvoDexReadHandler(private val fragment: LorvoDexManagementListFragment) :
    Function1<XPopup.Builder, Unit> {
    override fun invoke(b: XPopup.Builder) {
        fragment.setCheckBoxBinder(b, fragment.binding.cbHasBeenRead)
    }
}
