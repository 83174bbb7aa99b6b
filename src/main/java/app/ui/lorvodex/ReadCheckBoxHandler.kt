/*
 * Shows the read-status popup by passing the builder it receives, unchanged, along with the
 * fragment's cbHasBeenRead check box.
 */
package app.ui.lorvodex

import app.widget.popup.builder.PopupBuilder
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment

class ReadCheckBoxHandler(private val fragment: LorvoDexManagementListFragment) :
    Function1<PopupBuilder, Unit> {

    override fun invoke(builder: PopupBuilder) {
        fragment.showReadStatusPopup(builder, fragment.binding.cbHasBeenRead)
    }
}
