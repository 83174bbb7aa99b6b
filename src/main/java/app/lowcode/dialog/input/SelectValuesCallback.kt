/*
 * Writes picked dialog items to the view, with their texts joined by a full-width comma as the
 * display and their values kept as a list. A null selection passes null for both.
 */
package app.lowcode.dialog.input

import app.ext.joinWith as joinTexts
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.view.select.DialogSelectView

class SelectValuesCallback(private val dialogView: DialogSelectView) : (List<DialogBottomItem<*>>?) -> Unit {
    override fun invoke(selected: List<DialogBottomItem<*>>?) {
        dialogView.setTextWithValue(
            selected?.joinTexts("，", ItemTextMapper),
            selected?.map { it -> it.value }
        )
    }


}
