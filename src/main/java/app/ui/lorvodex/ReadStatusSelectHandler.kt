/*
 * Applies the chosen read-status item to the check box text and the read filter, then shows
 * loading and reloads the list.
 */
package app.ui.lorvodex

import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment

class ReadStatusSelectHandler(private val fragment: LorvoDexManagementListFragment) :
    Function2<DialogBottomItem, Int, Unit> {

    override fun invoke(item: DialogBottomItem, index: Int) {
        fragment.binding.cbHasBeenRead.text = item.text
        // The cast throws if value is neither a Boolean nor null.
        fragment.viewModel().filter.read = item.value as Boolean?
        fragment.showLoading()
        fragment.reload(true)
    }
}
