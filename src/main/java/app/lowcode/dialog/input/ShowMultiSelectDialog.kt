/*
 * Click handler that opens a multiple-choice pull dialog over a fixed item list and writes the
 * result back into the select view. Each click builds a new dialog and pre-checks the values
 * already held in the view's otherValue. When the dialog reports its items, it stores the joined
 * item texts as the label and the list of item values as the view's value.
 */
package app.lowcode.dialog.input

import android.view.View
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.dialog.bottom.PullMultipleSelectDialog
import com.norvivex.slm.view.select.DialogSelectView
import app.ext.joinWith as itemListToString

class ShowMultiSelectDialog(
    private val view: DialogSelectView,
    private val itemList: List<DialogBottomItem<Any>>,
    private val multiSelectHandler: MultiSelectHandler)
    : (View) -> Unit {
    override fun invoke(clickedView: View) {
        val dialog = PullMultipleSelectDialog<Any>(view.context)
        dialog.items = itemList.toMutableList()
        // 当前已选值
        val selected = ArrayList<Any>()
        val otherValue = view.otherValue
        if (otherValue is List<*>) {
            selected.addAll(otherValue.filterIsInstance<Any>())
        }
        // selectedValues is cleared first, so the dialog starts from exactly the view's current
        // values.
        dialog.selectedValues.clear()
        dialog.selectedValues.addAll(selected)
        dialog.setItemClickListener { items ->
            val signature = items?.itemListToString("，", BottomItemTextMapper2)
            // If the dialog reports null, both the label and the value become null.
            val value = items?.map { it.value }
            view.setTextWithValue(signature, value)
        }
        dialog.show()
    }
}
