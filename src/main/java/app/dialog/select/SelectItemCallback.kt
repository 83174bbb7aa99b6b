/*
 * Writes a chosen bottom-list entry's text and value into the dialog select view, and ignores the
 * index.
 */
package app.dialog.select

import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.view.select.DialogSelectView

class SelectItemCallback(val dialogView: DialogSelectView) : Function2<DialogBottomItem<Any>, Int, Unit> {

    override fun invoke(item: DialogBottomItem<Any>, index: Int) {
        dialogView.setTextWithValue(item.text, item.value)
    }
}
