/*
 * Refreshes a select view's text with a count of the chosen values, or clears it when none are
 * chosen.
 */
package app.lowcode.dialog.input

import app.ext.string
import com.norvivex.slm.R
import com.norvivex.slm.view.select.DialogSelectView

class SelectionSummaryFunction(val view: DialogSelectView) : (List<Any?>?) -> Unit {
    override fun invoke(valuesList: List<Any?>?) {
        if (valuesList.isNullOrEmpty()) {
            view.text = ""
        } else {
            // Three values give the selected string, then 3, then the a string, and the list is
            // passed along as the view's value.
            view.setTextWithValue(
                buildString {
                    append(R.string.selected.string)
                    append(valuesList.size)
                    append(R.string.a.string)
                }, valuesList
            )
        }
    }
}
