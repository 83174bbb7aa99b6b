/*
 * Reacts to a filter pick by syncing the fragment's header views, storing the pick as the list's
 * creator flag and reloading the list from scratch with the refresh indicator on.
 */
package app.lorvodex.adapter

import android.view.View
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListFragment

class FilterItemSelectAction(private val fragment: LorvoDexManagementListFragment) : (DialogBottomItem<Boolean>, Int) -> Unit {

    override fun invoke(item: DialogBottomItem<Boolean>, position: Int) {
        fragment.binding.let {
            // A null value is treated like false, so flHasBeenRead stays visible.
            it.flHasBeenRead.visibility = if (item.value != true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            it.firstCheckBox.text = item.text
        }

        fragment.viewModel.lorvoDexList.creator = item.value == true
        fragment.loadList(isRefresh = true)
        fragment.setRefreshing(true)
    }
}
