/*
 * Serves as a click handler that opens a bottom list popup with the item's title and choices, and
 * SelectItemCallback writes the picked entry back into the dialog view.
 */
package app.dialog.select

import app.ext.showBottomListPop

import android.content.Context
import android.view.View

import com.norvivex.slm.bean.hardCode.search.HCSearchPullSingleChoiceBean
import com.norvivex.slm.view.select.DialogSelectView

class SelectDialogOpener(
    val dialogView: DialogSelectView,
    val item: HCSearchPullSingleChoiceBean
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // The clicked view argument goes unused, so the popup is shown from the context of
        // dialogView.
        val context: Context = dialogView.context
        context.showBottomListPop(
            item.title,
            items = item.items,
            itemClick = SelectItemCallback(dialogView)
        )
    }
}
