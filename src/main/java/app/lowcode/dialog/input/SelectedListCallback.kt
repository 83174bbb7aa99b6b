/*
 * Multi-pick result callback that joins the chosen items' texts and stores them with the list of
 * their values on the select view.
 */
package app.lowcode.dialog.input

import app.ext.joinWith as joinItems
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.view.select.DialogSelectView

class SelectedListCallback(
    private val selectView: DialogSelectView
) :
    (List<DialogBottomItem<*>>?) -> Unit {
    override fun invoke(list: List<DialogBottomItem<*>>?) {
        // A null list yields null text and a null value.
        val text = list?.joinItems("\uff0c", ItemTextExtractor)
        val value = list?.map { it.value }
        selectView.setTextWithValue(text, value)
    }
}
