package app.lorvodex.adapter

import app.popup.ListPopup.ListItemBean
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment

class LorvoDexReadHandler(private val fragment: LorvoDexManagementListFragment) :
    Function1<ListItemBean, Unit> {
    override fun invoke(b: ListItemBean) {
        // Passes the picked item and the read-state checkbox to the fragment's shared binder.
        LorvoDexManagementListFragment.setCheckBoxBinder(fragment, b, fragment.binding.cbHasBeenRead)
    }
}
