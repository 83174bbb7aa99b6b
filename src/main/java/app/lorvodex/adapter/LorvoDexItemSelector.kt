/*
 * Handles a bottom-dialog choice for the read filter: shows the item's text on the checkbox,
 * stores its value as the read flag, then reloads the list.
 */
package app.lorvodex.adapter

import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment

class LorvoDexItemSelector(private val fragment: LorvoDexManagementListFragment) :
    Function2<DialogBottomItem<Boolean>, Int, Unit> {
    override fun invoke(it: DialogBottomItem<Boolean>, index: Int) {
        //选中已读 未读
        fragment.binding.cbHasBeenRead.text = it.text
        // The cast accepts null; a non-Boolean value throws.
        fragment.viewModel.lorvoDexList.read = it.value as Boolean?
        fragment.loadList(isRefresh = true)
        fragment.smartRefreshLayout?.finishRefresh(true)
    }
}
