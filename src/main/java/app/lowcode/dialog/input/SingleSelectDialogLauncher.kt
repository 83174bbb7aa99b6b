/*
 * Click handler that opens a PullMultipleSelectDialog over the given options, preselects the
 * values the select view already holds, and routes the result to SelectedListCallback.
 */
package app.lowcode.dialog.input

import android.view.View
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.dialog.bottom.PullMultipleSelectDialog
import com.norvivex.slm.view.select.DialogSelectView

class SingleSelectDialogLauncher(
    private val owner: SingleSelectHandler,
    private val selectView: DialogSelectView,
    private val itemList: List<DialogBottomItem<Any?>>
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The view's current value counts only when it is a list, null entries are dropped, and
        // any other value leaves nothing preselected.
        val selectedValues = mutableListOf<Any>()
        (selectView.otherValue as? List<*>)
            ?.filterNotNull()
            ?.let { selectedValues.addAll(it) }
        PullMultipleSelectDialog<Any?>(selectView.context).apply {
            items = itemList.toMutableList()
            // Clearing first keeps the dialog's selection exactly equal to the view's values.
            this.selectedValues.clear()
            this.selectedValues.addAll(selectedValues)
            setItemClickListener(SelectedListCallback(selectView))
        }.run { show() }
    }
}
