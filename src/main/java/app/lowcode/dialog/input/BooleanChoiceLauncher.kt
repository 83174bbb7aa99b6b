/*
 * Click handler that opens a bottom list popup titled with the item's title and writes the chosen
 * entry back into the select view through SelectItemCallback2.
 */
package app.lowcode.dialog.input

import android.view.View
import app.ext.showBottomListPop
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.view.select.DialogSelectView

class BooleanChoiceLauncher(
    private val selectView: DialogSelectView,
    private val item: LCSubFromBean,
    private val selectItems: List<DialogBottomItem<Boolean>>
) : (View) -> Unit {
    override fun invoke(view: View) {
        selectView.context.showBottomListPop(
            item.title ?: "",
            items = selectItems,
            itemClick = SelectItemCallback2(selectView)
        )
    }
}
