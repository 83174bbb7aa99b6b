/*
 * Bottom-list click callback that stores the tapped item's display text and its value together on
 * the given select view.
 */
package app.lowcode.dialog.input

import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.view.select.DialogSelectView

class SelectItemCallback2(private val selectView: DialogSelectView) : (DialogBottomItem<*>, Int) -> Unit {
    override fun invoke(item: DialogBottomItem<*>, position: Int) {
        val selected = item
        selectView.setTextWithValue(selected.text, selected.value)
        return
    }
}
